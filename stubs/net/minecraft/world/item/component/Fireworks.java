// Stand-in: Minecraft 1.21.1 Fireworks component.
package net.minecraft.world.item.component;

import java.util.*;

public record Fireworks(int flightDuration, List<FireworkExplosion> explosions) {
}
