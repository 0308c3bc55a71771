/*
 * Stores a per-player miss counter, keyed by UUID, in the overworld's saved data under one name,
 * so it survives restarts. getPity and setPity look the data up on every call. setPity marks it
 * dirty so the game writes it out. save and load map each UUID string to an int inside a single
 * compound tag.
 */
package com.elvobex.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

/** Contador de pity de cada jugador, guardado en los datos del overworld. */
public class PityData extends SavedData {
    private static final String NAME = "elvobex_pity";

    private final Map<UUID, Integer> pity = new HashMap<>();

    /**
     * computeIfAbsent loads the stored data on first use, or creates an empty PityData if none is
     * saved.
     */
    private static PityData get(ServerPlayer player) {
        return player.getServer().overworld().getDataStorage()
                .computeIfAbsent(new SavedData.Factory<>(PityData::new, PityData::load, null), NAME);
    }

    public static int getPity(ServerPlayer player) {
        // A player with no entry counts as 0 misses.
        return get(player).pity.getOrDefault(player.getUUID(), 0);
    }

    public static void setPity(ServerPlayer player, int value) {
        PityData data = get(player);
        data.pity.put(player.getUUID(), value);
        // Without setDirty the new value would not be written at the next world save.
        data.setDirty();
    }

    private static PityData load(CompoundTag tag, HolderLookup.Provider registries) {
        PityData data = new PityData();
        for (String key : tag.getAllKeys()) {
            // Every key is expected to be a UUID string as written by save. UUID.fromString throws
            // on any other key.
            data.pity.put(UUID.fromString(key), tag.getInt(key));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        pity.forEach((id, value) -> tag.putInt(id.toString(), value));
        return tag;
    }
}
