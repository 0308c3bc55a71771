// Stand-in: Minecraft 1.21.1 DimensionDataStorage, saved data by name, kept as SNBT text in
// <world>/data/<name>.snbt (the game keeps compressed NBT in <name>.dat).
package net.minecraft.world.level.storage;

import com.mojang.brigadier.exceptions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path dataFolder;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(Path dataFolder, HolderLookup.Provider registries) { this.dataFolder = dataFolder; this.registries = registries; }

    /**
     * The factory's data-fix type is ignored, and an unreadable file throws here, where Minecraft
     * logs the error and starts fresh data.
     */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        Path file = dataFolder.resolve(name + ".snbt");
        return (T) cache.computeIfAbsent(name, key -> {
            try {
                return Files.exists(file) ? factory.deserializer().apply(
                        TagParser.parseTag(Files.readString(file)).getCompound("data"), registries) : factory.constructor().get();
            } catch (IOException | CommandSyntaxException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        });
    }

    public void save() throws IOException {
        Files.createDirectories(dataFolder);
        for (Map.Entry<String, SavedData> data : cache.entrySet()) {
            if (data.getValue().isDirty()) {
                CompoundTag tag = new CompoundTag();
                tag.put("data", data.getValue().save(new CompoundTag(), registries));
                // Writes no DataVersion beside the data, unlike Minecraft.
                Files.writeString(dataFolder.resolve(data.getKey() + ".snbt"), tag.toString());
            }
        }
    }
}
