/*
 * Registers the block entity type that backs the gacha machine, bound to the gacha machine block
 * so only that block can host it.
 */
package com.elvobex.registry;

import com.elvobex.block.entity.GachaMachineBlockEntity;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Block entity registrations: the gacha machine's block entity type, registered through Architectury.
 */
public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create("elvobex", Registries.BLOCK_ENTITY_TYPE);

    /**
     * The supplier calls ModBlocks.GACHA_MACHINE.get() only when registration runs, so the block
     * must already be registered by then; build(null) supplies no data-fixer type.
     */
    public static final RegistrySupplier<BlockEntityType<GachaMachineBlockEntity>> GACHA_MACHINE =
        BLOCK_ENTITIES.register("gacha_machine", () -> BlockEntityType.Builder
            .of(GachaMachineBlockEntity::new, ModBlocks.GACHA_MACHINE.get()).build(null));
}
