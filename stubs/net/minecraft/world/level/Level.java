// Stand-in: Minecraft 1.21.1 Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

import standin.*;

public abstract class Level {
    private final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public FeatureFlagSet enabledFeatures() { return new FeatureFlagSet(); }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        // Unset positions read as stone at y 0 and below and as air above.
        return state != null ? state : (pos.y() <= 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    @SuppressWarnings("unchecked")
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored and the call always succeeds, while Minecraft may refuse, for example
        // outside the build height.
        blocks.put(pos, state);
        tickers.remove(blockEntities.remove(pos));
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            blockEntity.setLevel(this);
            blockEntities.put(pos, blockEntity);
            BlockEntityTicker<BlockEntity> ticker =
                    entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) blockEntity.getType());
            if (ticker != null) { tickers.put(blockEntity, ticker); }
        }
        Game.show("block " + state + " at " + pos);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        // Only prints the sound, and the player and source arguments are ignored.
        Game.show("sound " + sound.getLocation() + " at " + new Vec3(x, y, z) + " volume " + volume + " pitch " + pitch);
    }

    public abstract boolean addFreshEntity(Entity entity);
}
