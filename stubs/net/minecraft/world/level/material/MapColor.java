// Stand-in: Minecraft 1.21.1 MapColor.
package net.minecraft.world.level.material;

/**
 * Carries no colour or id, unlike Minecraft's MapColor.
 */
public final class MapColor {
    public static final MapColor METAL = new MapColor();
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor();
}
