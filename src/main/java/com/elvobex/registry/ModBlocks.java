/*
 * Registers the gacha machine block and, by looping over every Tier, one ball block per tier named
 * "gacha_ball_" plus the tier key. The GACHA_BALLS map keeps each tier's supplier, and ModItems
 * reads it to build the matching ball items.
 */
package com.elvobex.registry;

import com.elvobex.Tier;
import com.elvobex.block.GachaBallBlock;
import com.elvobex.block.GachaMachineBlock;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Block registrations: one gacha machine plus one Gacha Ball block per tier.
 */
public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create("elvobex", Registries.BLOCK);

    /**
     * requiresCorrectToolForDrops makes the machine drop nothing unless it is mined with a
     * suitable tool, and noOcclusion keeps neighbouring faces rendered around its non-full shape.
     */
    public static final RegistrySupplier<GachaMachineBlock> GACHA_MACHINE = BLOCKS.register("gacha_machine", () ->
        new GachaMachineBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.METAL)
            .strength(3.5f)
            .requiresCorrectToolForDrops()
            .sound(SoundType.METAL)
            .noOcclusion()));

    /**
     * An EnumMap keeps entries in Tier declaration order; the static block below fills in one
     * entry per tier.
     */
    public static final Map<Tier, RegistrySupplier<GachaBallBlock>> GACHA_BALLS = new EnumMap<>(Tier.class);

    static {
        for (Tier tier : Tier.values()) {
            // The lambda captures this iteration's tier, so each supplier builds the block for its
            // own tier; strength 0.2 makes the glass-sounding balls break almost instantly.
            RegistrySupplier<GachaBallBlock> block = BLOCKS.register("gacha_ball_" + tier.key(), () ->
                new GachaBallBlock(tier, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_LIGHT_GRAY)
                    .strength(0.2f)
                    .sound(SoundType.GLASS)
                    .noOcclusion()));
            GACHA_BALLS.put(tier, block);
        }
    }
}
