// Stand-in: Minecraft 1.21.1 BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.getPlayer(), context.getHand(), context.hitResult); }

    /**
     * Always the neighbour on the hit face, while Minecraft keeps the clicked block when it is
     * replaceable.
     */
    public BlockPos getClickedPos() { return hitResult.getBlockPos().relative(hitResult.getDirection()); }
}
