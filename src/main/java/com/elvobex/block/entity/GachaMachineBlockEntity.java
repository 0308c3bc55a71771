package com.elvobex.block.entity;

import com.elvobex.Tier;
import com.elvobex.block.GachaMachineBlock;
import com.elvobex.config.ConfigManager;
import com.elvobex.registry.ModBlockEntities;
import com.elvobex.registry.ModItems;
import com.elvobex.reward.RewardManager;
import com.elvobex.util.GachaEffects;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Entidad de la máquina gacha.
 *
 * Al jugar pasa un "proceso" (delayTicks). Mientras trabaja se muestran efectos y, al
 * terminar, sale la bola del tier sorteado hacia el lado al que mira la máquina.
 */
public class GachaMachineBlockEntity extends BlockEntity {
    /**
     * ticksLeft counts down to zero; the ball drops on the tick where it reaches 0.
     */
    private int ticksLeft = 0;
    private boolean processing = false;
    private UUID playerId = null;

    public GachaMachineBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GACHA_MACHINE.get(), pos, state);
    }

    public boolean isProcessing() {
        return processing;
    }

    /** Empieza el proceso; al terminar, serverTick() suelta la bola. */
    public void startProcess(Player player) {
        this.processing = true;
        // The minimum of 1 makes sure a zero or negative config delay still drops after exactly
        // one tick.
        this.ticksLeft = Math.max(1, ConfigManager.get().machine.delayTicks);
        // Only the UUID is stored, so the reward can still be rolled after a reload, if that
        // player is online.
        this.playerId = player.getUUID();
        setChanged();
    }

    public void serverTick() {
        // The client side and idle machines skip everything below.
        if (!processing || !(level instanceof ServerLevel serverLevel)) {
            return;
        }
        Vec3 center = worldPosition.getCenter();

        // Efectos del proceso en la máquina (cada 5 ticks).
        if (ticksLeft % 5 == 0) {
            GachaEffects.machineWorking(serverLevel, center);
        }

        ticksLeft--;
        if (ticksLeft > 0) {
            return;
        }

        // Fin del proceso: soltar la bola.
        processing = false;

        // If the starter logged off, the lookup returns null and the roll falls back to POKE.
        ServerPlayer player = playerId != null ? serverLevel.getServer().getPlayerList().getPlayer(playerId) : null;
        Tier tier = (player != null) ? RewardManager.rollTier(player) : Tier.POKE;

        ItemStack ball = new ItemStack(ModItems.GACHA_BALLS.get(tier).get());

        // La bola sale por el frente de la máquina y se impulsa en esa dirección.
        BlockState state = getBlockState();
        // Missing the FACING property falls back to NORTH, so it never throws.
        Direction facing = state.hasProperty(GachaMachineBlock.FACING)
                ? state.getValue(GachaMachineBlock.FACING) : Direction.NORTH;
        double fx = facing.getStepX();
        double fz = facing.getStepZ();
        // An offset of 0.6 from the center puts the spawn just outside the block face, e.g. NORTH
        // gives z − 0.6.
        Vec3 dropPos = center.add(fx * 0.6, -0.05, fz * 0.6);
        ItemEntity entity = new ItemEntity(serverLevel, dropPos.x, dropPos.y, dropPos.z, ball);
        entity.setDeltaMovement(fx * 0.22, 0.12, fz * 0.22);
        // A 10-tick pickup delay lets the ball visibly fly out before it can be collected.
        entity.setPickUpDelay(10);
        serverLevel.addFreshEntity(entity);

        // Destello, anuncio y limpieza.
        GachaEffects.machineDrop(serverLevel, center, tier);
        // The UUID is cleared so the next startProcess does not reuse a stale player.
        playerId = null;
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Processing state is saved so a drop in progress resumes after a chunk reload.
        tag.putBoolean("Processing", processing);
        tag.putInt("TicksLeft", ticksLeft);
        if (playerId != null) {
            tag.putUUID("PlayerId", playerId);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        processing = tag.getBoolean("Processing");
        ticksLeft = tag.getInt("TicksLeft");
        // PlayerId is optional: it is written only when non-null, so its absence reads back as
        // null.
        playerId = tag.hasUUID("PlayerId") ? tag.getUUID("PlayerId") : null;
    }

}
