// Stand-in: Minecraft 1.21.1 DustParticleOptions, coloured dust.
package net.minecraft.core.particles;

import java.util.*;

import org.joml.*;

public record DustParticleOptions(Vector3f color, float scale) implements ParticleOptions {
    public String toString() { return String.format(Locale.ROOT, "minecraft:dust %.2f %.2f %.2f %.2f", color.x, color.y, color.z, scale); }
}
