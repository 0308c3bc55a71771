// Stand-in: Minecraft 1.21.1 ItemEnchantments, enchantments and levels, saved as {levels:{"<id>":level}}.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;

@SuppressWarnings("unchecked")
public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public static final Codec<ItemEnchantments> CODEC = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemEnchantments input) {
            CompoundTag levels = new CompoundTag();
            CompoundTag tag = new CompoundTag();
            input.enchantments.forEach((holder, level) ->
                    levels.putInt(((Holder.Reference<Enchantment>) holder).key().location().toString(), level));
            // No show_in_tooltip flag is written or read here, unlike Minecraft.
            tag.put("levels", levels);
            return DataResult.success((T) tag);
        }

        public <T> DataResult<ItemEnchantments> parse(DynamicOps<T> ops, T input) {
            if (!(ops instanceof RegistryOps<T> registryOps)) {
                return DataResult.error(() -> "Enchantments need the registries");
            }
            Registry<Enchantment> registry = registryOps.lookupProvider().lookupOrThrow(Registries.ENCHANTMENT);
            CompoundTag levels = ((CompoundTag) input).getCompound("levels");
            Mutable result = new Mutable(EMPTY);
            for (String key : levels.getAllKeys()) {
                Holder<Enchantment> holder =
                        registry.getHolder(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.tryParse(key))).orElse(null);
                if (holder == null) {
                    return DataResult.error(() -> "Unknown enchantment: " + key);
                }
                // Levels are kept as read, with no 1 to 255 range check as in Minecraft.
                result.set(holder, levels.getInt(key));
            }
            return DataResult.success(result.toImmutable());
        }
    };

    private final Map<Holder<Enchantment>, Integer> enchantments;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) { this.enchantments = enchantments; }
    public boolean isEmpty() { return enchantments.isEmpty(); }
    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }

    public String toString() {
        StringJoiner text = new StringJoiner(", ");
        enchantments.forEach((holder, level) -> text.add(holder.value().description().getString() + " " + level));
        return text.toString();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> enchantments;

        public Mutable(ItemEnchantments enchantments) { this.enchantments = new LinkedHashMap<>(enchantments.enchantments); }
        /**
         * Stores any level, unlike Minecraft, which removes the entry for a level of zero or less
         * and caps it at 255.
         */
        public void set(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(new LinkedHashMap<>(enchantments)); }
    }
}
