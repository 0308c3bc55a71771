// Stand-in: Cobblemon PokemonStats.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.*;

import java.util.*;

public class PokemonStats {
    private final Map<Stat, Integer> values = new LinkedHashMap<>();
    public void set(Stat stat, int value) { values.put(stat, value); }

    public String toString() { return values.toString(); }
}
