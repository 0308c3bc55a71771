// Stand-in: Cobblemon PokemonProperties.
package com.cobblemon.mod.common.api.pokemon;

import com.cobblemon.mod.common.pokemon.*;

import java.util.*;
import java.util.regex.*;

public class PokemonProperties {
    public static final Companion Companion = new Companion();
    private String species;
    private Integer level;
    private Boolean shiny;
    public void setShiny(Boolean shiny) { this.shiny = shiny; }
    public void setLevel(Integer level) { this.level = level; }

    /** A Pokémon of these properties, or null for a species that is not known. */
    public Pokemon create() {
        Species known = species != null ? PokemonSpecies.getByName(species) : null;
        return known != null ? new Pokemon(known, level != null ? level : 1, Boolean.TRUE.equals(shiny)) : null;
    }

    public static final class Companion {
        /** Kotlin's parse with its defaults: mask bit 2 gives the delimiter " ", bit 4 the assigner "=". */
        public static PokemonProperties parse$default(Companion self, String text, String delimiter, String assigner,
                                                      int mask, Object marker) {
            PokemonProperties properties = new PokemonProperties();
            // Only shiny, level and a bare species word are read, in lower case; Cobblemon's
            // parser also reads many other properties, such as gender or nature.
            for (String token : text.trim().split(Pattern.quote((mask & 2) != 0 ? " " : delimiter))) {
                String[] pair = token.toLowerCase(Locale.ROOT).split(Pattern.quote((mask & 4) != 0 ? "=" : assigner), 2);
                String value = pair.length > 1 ? pair[1] : null;
                if (pair[0].equals("shiny")) {
                    properties.shiny = value == null || value.equals("yes") || value.equals("true");
                } else if (pair[0].equals("level") && value != null) {
                    properties.level = Integer.valueOf(value);
                } else if (value == null && !pair[0].isEmpty()) {
                    properties.species = pair[0];
                }
            }
            return properties;
        }
    }
}
