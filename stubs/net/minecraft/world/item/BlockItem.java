// Stand-in: Minecraft 1.21.1 BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;
    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    public String getDescriptionId() { return block.getDescriptionId(); }

    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.getLevel();
        // Only air counts as free here, while Minecraft also accepts replaceable blocks and checks
        // for collisions.
        if (!level.getBlockState(place.getClickedPos()).isAir()) { return InteractionResult.FAIL; }
        level.setBlock(place.getClickedPos(), block.getStateForPlacement(place), 11);
        place.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
