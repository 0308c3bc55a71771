/*
 * Builds the mod's single creative tab in the top row, with the coin as its icon and its entries
 * added in a fixed order.
 */
package com.elvobex.registry;

import com.elvobex.Tier;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/**
 * The mod's creative tab, listing the coin, the machine and every Gacha Ball tier.
 */
public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create("elvobex", Registries.CREATIVE_MODE_TAB);

    /**
     * The icon and displayItems lambdas run only when the tab contents are built, after items are
     * registered, so their get() calls are never hit during static initialisation.
     */
    public static final RegistrySupplier<CreativeModeTab> ELVOBEX = TABS.register("elvobex", () ->
        CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
            .title(Component.translatable("itemGroup.elvobex"))
            .icon(() -> new ItemStack(ModItems.GACHA_COIN.get()))
            .displayItems((params, output) -> {
                output.accept(ModItems.GACHA_COIN.get());
                output.accept(ModItems.GACHA_MACHINE.get());
                // Balls are listed in Tier declaration order; ModItems registers an entry for
                // every tier, so the map lookup never returns null.
                for (Tier tier : Tier.values()) {
                    output.accept(ModItems.GACHA_BALLS.get(tier).get());
                }
            })
            .build());
}
