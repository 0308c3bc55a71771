/*
 * A horizontal-facing block whose block entity turns one Gacha Coin into a timed process. On
 * placement the front is set to face the player. useItemOn ignores anything but a coin. On the
 * server, if the machine's entity is not already processing, it takes one coin, plays the insert
 * effects and calls startProcess with the player. The ticker is attached only on the server and
 * only for the machine's own entity type, and it forwards each tick to serverTick. MachineTest
 * shows the ball then leaving through the front after the configured delay.
 */
package com.elvobex.block;

import com.elvobex.block.entity.GachaMachineBlockEntity;
import com.elvobex.registry.ModBlockEntities;
import com.elvobex.registry.ModItems;
import com.elvobex.util.GachaEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Máquina gacha: se coloca mirando al jugador y, con una Gacha Coin, empieza el proceso de su
 * entidad, que suelta la bola por el frente.
 */
public class GachaMachineBlock extends Block implements EntityBlock {
    /**
     * Vanilla's horizontal facing property, so the state only holds north, south, east or west.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public GachaMachineBlock(Properties properties) {
        super(properties);
        // North is only the default state; getStateForPlacement replaces it whenever a player
        // places the block.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING must be declared here. Otherwise the setValue calls in the constructor and on
        // placement would throw, because the state would not have the property.
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getHorizontalDirection is the way the player looks, so the opposite makes the front face
        // them. For example, a player looking north gets facing=south, which MachineTest expects.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new GachaMachineBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // A null ticker means no ticking. The client gets none, and the type check is what makes
        // the cast below sound.
        if (level.isClientSide() || type != ModBlockEntities.GACHA_MACHINE.get()) {
            return null;
        }
        // Only this block's entity can reach here, because of the type check above.
        return (l, pos, s, entity) -> ((GachaMachineBlockEntity) entity).serverTick();
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        if (!stack.is(ModItems.GACHA_COIN.get())) {
            // Other items fall through to the default, itemless interaction.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Una máquina ocupada no acepta monedas.
        if (level instanceof ServerLevel serverLevel
                && level.getBlockEntity(pos) instanceof GachaMachineBlockEntity machine
                && !machine.isProcessing()) {
            // The coin is only taken when a process starts. A busy machine, or the client side,
            // takes nothing.
            stack.shrink(1);
            GachaEffects.machineInsert(serverLevel, pos.getCenter());
            machine.startProcess(player);
        }
        // Success is returned even when the machine is busy, so the click still counts as handled.
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }
}
