// Stand-in: Minecraft 1.21.1 FeatureFlagSet; the stand-in has no experimental features.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
