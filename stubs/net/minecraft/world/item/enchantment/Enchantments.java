// Stand-in: Minecraft 1.21.1 Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", 5);
    public static final ResourceKey<Enchantment> UNBREAKING = register("unbreaking", 3);
    public static final ResourceKey<Enchantment> MENDING = register("mending", 1);

    private static ResourceKey<Enchantment> register(String name, int maxLevel) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Registers into a built-in registry, while in Minecraft enchantments come from data packs
        // and Enchantments holds only keys.
        Registry.register(BuiltInRegistries.ENCHANTMENT, id,
                new Enchantment(Component.translatable("enchantment.minecraft." + name), maxLevel));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
