// Stand-in: Cobblemon main object.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.*;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();
    private final PokemonStoreManager storage = new PokemonStoreManager();
    public PokemonStoreManager getStorage() { return storage; }
}
