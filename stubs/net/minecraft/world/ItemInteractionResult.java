// Stand-in: Minecraft 1.21.1 ItemInteractionResult.
package net.minecraft.world;

public enum ItemInteractionResult {
    /**
     * Fewer constants than Minecraft, which also has CONSUME_PARTIAL,
     * SKIP_DEFAULT_BLOCK_INTERACTION and FAIL.
     */
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;
    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
    public static ItemInteractionResult sidedSuccess(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
