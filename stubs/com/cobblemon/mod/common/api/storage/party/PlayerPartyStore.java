// Stand-in: Cobblemon PlayerPartyStore.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.*;

import java.util.*;

public class PlayerPartyStore implements Iterable<Pokemon> {
    private final List<Pokemon> pokemon = new ArrayList<>();
    /**
     * The party has no size limit here; Cobblemon parties hold six.
     */
    public boolean add(Pokemon added) { return pokemon.add(added); }

    public Iterator<Pokemon> iterator() { return pokemon.iterator(); }
}
