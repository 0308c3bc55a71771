// Stand-in: Minecraft 1.21.1 ParticleType.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String name;
    public ParticleType(String name) { this.name = name; }

    public String toString() { return "minecraft:" + name; }
}
