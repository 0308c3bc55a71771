// Stand-in: Cobblemon PokemonStoreManager.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.*;

import java.util.*;

import net.minecraft.server.level.*;

public class PokemonStoreManager {
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

    public PlayerPartyStore getParty(ServerPlayer player) {
        // Unlike Cobblemon, parties here are never saved.
        return parties.computeIfAbsent(player.getUUID(), id -> new PlayerPartyStore());
    }
}
