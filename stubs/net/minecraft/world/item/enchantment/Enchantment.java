// Stand-in: Minecraft 1.21.1 Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.*;

/**
 * Holds only a description and maximum level, while Minecraft's record also holds a definition,
 * exclusive set and effects.
 */
public record Enchantment(Component description, int maxLevel) {
}
