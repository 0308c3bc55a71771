/*
 * Opens a placed Gacha Ball on the server. A right click removes the block, then passes the
 * player, the block's tier and the block centre to RewardManager.openBall, so the reward and its
 * effects come from where the ball sat.
 */
package com.elvobex.block;

import com.elvobex.Tier;
import com.elvobex.reward.RewardManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Gacha Ball colocada: al hacerle clic derecho se quita y se abre en su sitio. */
public class GachaBallBlock extends Block {
    /**
     * Fixed when the block is built, so each tier has its own block instance.
     */
    private final Tier tier;

    public GachaBallBlock(Tier tier, Properties properties) {
        super(properties);
        this.tier = tier;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hit) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The block is removed before the reward is handed out. The false is the isMoving
            // flag.
            level.removeBlock(pos, false);
            RewardManager.openBall(serverPlayer, tier, pos.getCenter());
        }
        // Returns SUCCESS on the client, so the arm swings, and CONSUME on the server. The client
        // returns it even though nothing is opened there.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
