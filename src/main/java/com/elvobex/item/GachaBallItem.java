/*
 * A Gacha Ball held as an item. Used in the air it opens at the player's position and is consumed.
 * Because it is a BlockItem, using it on a block places the ball block instead, and that block
 * opens when right-clicked.
 */
package com.elvobex.item;

import com.elvobex.Tier;
import com.elvobex.reward.RewardManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** Gacha Ball en la mano: usada al aire se abre; usada sobre un bloque se coloca. */
public class GachaBallItem extends BlockItem {
    private final Tier tier;

    public GachaBallItem(Tier tier, Block block, Properties properties) {
        super(block, properties);
        this.tier = tier;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (player instanceof ServerPlayer serverPlayer) {
            // Runs only on the server, so the client never opens a ball of its own.
            RewardManager.openBall(serverPlayer, tier, serverPlayer.position());
            stack.shrink(1);
        }
        // The same stack is returned after the shrink, and it may now be empty.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
