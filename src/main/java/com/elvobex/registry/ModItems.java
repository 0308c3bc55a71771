/*
 * Registers the coin, a block item for the gacha machine and one ball item per tier. Each ball
 * item wraps the ball block of the same tier and registry name, so placing the item places that
 * block.
 */
package com.elvobex.registry;

import com.elvobex.Tier;
import com.elvobex.item.GachaBallItem;
import com.elvobex.item.GachaCoinItem;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/**
 * Item registrations: the gacha coin, the machine block item, and one item per Gacha Ball tier.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("elvobex", Registries.ITEM);

    /**
     * Coins stack to 64, while ball items stack only to 16.
     */
    public static final RegistrySupplier<GachaCoinItem> GACHA_COIN = ITEMS.register("gacha_coin", () ->
        new GachaCoinItem(new Item.Properties().stacksTo(64)));

    /**
     * Uses the same id as the machine block, so the item and the block share one name.
     */
    public static final RegistrySupplier<BlockItem> GACHA_MACHINE = ITEMS.register("gacha_machine", () ->
        new BlockItem(ModBlocks.GACHA_MACHINE.get(), new Item.Properties()));

    public static final Map<Tier, RegistrySupplier<GachaBallItem>> GACHA_BALLS = new EnumMap<>(Tier.class);

    static {
        for (Tier tier : Tier.values()) {
            // The block lookup sits inside the supplier, so it runs at registration time rather
            // than while this class initialises.
            RegistrySupplier<GachaBallItem> item = ITEMS.register("gacha_ball_" + tier.key(), () ->
                new GachaBallItem(tier, ModBlocks.GACHA_BALLS.get(tier).get(),
                    new Item.Properties().stacksTo(16)));
            GACHA_BALLS.put(tier, item);
        }
    }
}
