// Stand-in: Cobblemon Pokemon.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.stats.*;

import java.util.concurrent.*;

import net.minecraft.network.chat.*;

public class Pokemon {
    private final Species species;
    private final int level;
    private final boolean shiny;
    private final PokemonStats ivs = new PokemonStats();

    public Pokemon(Species species, int level, boolean shiny) {
        this.species = species;
        this.level = level;
        this.shiny = shiny;
        for (Stats stat : Stats.values()) { ivs.set(stat, ThreadLocalRandom.current().nextInt(32)); }
    }

    public Species getSpecies() { return species; }
    public int getLevel() { return level; }
    public PokemonStats getIvs() { return ivs; }
    /**
     * showTitle is ignored; Cobblemon gives the nickname or the translated species name.
     */
    public MutableComponent getDisplayName(boolean showTitle) { return Component.literal(species.getName()); }

    public String toString() { return species.getName() + " level " + level + (shiny ? " shiny" : "") + " IVs " + ivs; }
}
