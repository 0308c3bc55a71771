// Stand-in: Minecraft 1.21.1 FireworkExplosion.
package net.minecraft.world.item.component;

import it.unimi.dsi.fastutil.ints.*;

public record FireworkExplosion(Shape shape, IntList colors, IntList fadeColors, boolean hasTrail, boolean hasTwinkle) {
    public enum Shape {
        /**
         * Minecraft also has STAR, CREEPER and BURST.
         */
        SMALL_BALL, LARGE_BALL
    }
}
