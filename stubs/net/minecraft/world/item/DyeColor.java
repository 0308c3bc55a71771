// Stand-in: Minecraft 1.21.1 DyeColor.
package net.minecraft.world.item;

public enum DyeColor {
    RED, BLUE, LIME, YELLOW, LIGHT_BLUE, PURPLE, MAGENTA
}
