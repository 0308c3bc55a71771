// Stand-in: Minecraft 1.21.1 CreativeModeTabs, the search tab (the stand-in keeps it out of the registry) holds
// the stand-in's vanilla items, an enchanted book per enchantment and every registered tab's items.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.flag.*;
import net.minecraft.world.item.enchantment.*;

public final class CreativeModeTabs {
    private static final CreativeModeTab SEARCH = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 6).build();

    public static CreativeModeTab searchTab() { return SEARCH; }

    public static boolean tryRebuildTabContents(FeatureFlagSet enabledFeatures, boolean hasPermissions,
                                                HolderLookup.Provider registries) {
        List<ItemStack> all = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            if (item != Items.AIR && BuiltInRegistries.ITEM.getKey(item).getNamespace().equals("minecraft")) {
                all.add(new ItemStack(item));
            }
        }
        registries.lookupOrThrow(Registries.ENCHANTMENT).holders().forEach(enchantment -> {
            ItemEnchantments.Mutable stored = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            stored.set(enchantment, enchantment.value().maxLevel());
            ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
            book.set(DataComponents.STORED_ENCHANTMENTS, stored.toImmutable());
            all.add(book);
        });
        CreativeModeTab.ItemDisplayParameters parameters =
                new CreativeModeTab.ItemDisplayParameters(enabledFeatures, hasPermissions, registries);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(parameters);
            all.addAll(tab.getDisplayItems());
        }
        SEARCH.displayItems = all;
        // Always rebuilds and returns true, unlike Minecraft, which returns false and skips the
        // rebuild when the parameters match the last call.
        return true;
    }
}
