// Stand-in: Minecraft 1.21.1 SoundType.
package net.minecraft.world.level.block;

/**
 * Holds no sounds, volume or pitch, unlike Minecraft's SoundType.
 */
public final class SoundType {
    public static final SoundType METAL = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
