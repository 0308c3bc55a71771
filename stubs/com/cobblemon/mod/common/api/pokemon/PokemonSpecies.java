// Stand-in: Cobblemon PokemonSpecies.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.*;

import java.util.*;

public final class PokemonSpecies {
    /**
     * Only five species exist here; Cobblemon implements far more.
     */
    private static final List<Species> IMPLEMENTED = List.of(new Species("Bulbasaur"), new Species("Charmander"),
            new Species("Squirtle"), new Species("Pikachu"), new Species("Eevee"));

    public static List<Species> getImplemented() { return IMPLEMENTED; }

    public static Species getByName(String name) {
        return IMPLEMENTED.stream().filter(s -> s.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
