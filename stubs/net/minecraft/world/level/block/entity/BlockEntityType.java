// Stand-in: Minecraft 1.21.1 BlockEntityType, a kind of block entity; blocks make their own (EntityBlock).
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntityType<T extends BlockEntity> {
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        /**
         * Ignores the factory and blocks, which Minecraft's builder keeps for the built type.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(); }
    }
}
