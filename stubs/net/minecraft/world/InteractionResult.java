// Stand-in: Minecraft 1.21.1 InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Fewer constants than Minecraft, which also has SUCCESS_NO_ITEM_USED and CONSUME_PARTIAL.
     */
    SUCCESS, CONSUME, PASS, FAIL;
    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
    public static InteractionResult sidedSuccess(boolean isClientSide) { return isClientSide ? SUCCESS : CONSUME; }
}
