// Stand-in: Cobblemon Stat.
package com.cobblemon.mod.common.api.pokemon.stats;

public interface Stat {
}
