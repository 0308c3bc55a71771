// Stand-in: Minecraft 1.21.1 ItemParticleOption, bits of an item.
package net.minecraft.core.particles;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public record ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) implements ParticleOptions {
    public String toString() { return type + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()); }
}
