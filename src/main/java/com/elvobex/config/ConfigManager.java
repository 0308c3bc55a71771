/*
 * Keeps one RewardConfig in a static field that every caller reads. load fills it from the mod's
 * JSON file in the platform config folder, or writes the defaults when the file is absent. apply
 * swaps in the JSON from the editor and writes it back, and toJson serves that same object to the
 * editor. get and tier hand out the live objects, so changes made through them affect later rolls
 * without reaching the file until the next apply.
 */
package com.elvobex.config;

import com.elvobex.ElvoBex;
import com.elvobex.Tier;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import dev.architectury.platform.Platform;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Carga, guarda y expone la configuración (config/elvobex.json). */
public final class ConfigManager {
    /**
     * Pretty printing keeps the file readable. EditorTest checks for the spaced form
     * "pokemonChance": 1.0.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts with the defaults, so get() has a value before load runs.
     */
    private static RewardConfig config = new RewardConfig();

    private ConfigManager() {
    }

    private static Path file() {
        return Platform.getConfigFolder().resolve(ElvoBex.MOD_ID + ".json");
    }

    /** Lee el archivo; si no existe lo escribe con los valores por defecto. */
    public static void load() {
        Path file = file();
        try {
            if (Files.exists(file)) {
                RewardConfig read = GSON.fromJson(Files.readString(file), RewardConfig.class);
                // Gson returns null for empty file content, which falls back to the defaults.
                config = read != null ? read : new RewardConfig();
                ElvoBex.LOGGER.info("Configuración cargada de {}", file);
            } else {
                config = new RewardConfig();
                save();
            }
        } catch (IOException | JsonParseException e) {
            ElvoBex.LOGGER.error("No se pudo leer {}; se usa la configuración por defecto", file, e);
            config = new RewardConfig();
        }
    }

    private static void save() {
        Path file = file();
        try {
            // On first run the config folder may not exist yet.
            Files.createDirectories(file.getParent());
            Files.writeString(file, toJson());
            ElvoBex.LOGGER.info("Configuración guardada en {}", file);
        } catch (IOException e) {
            ElvoBex.LOGGER.error("No se pudo guardar {}", file, e);
        }
    }

    public static RewardConfig get() {
        return config;
    }

    /** Config del tier; uno vacío si no está en el archivo. */
    public static RewardConfig.TierConfig tier(Tier tier) {
        RewardConfig.TierConfig tc = config.tiers.get(tier.key());
        // The fallback is a fresh TierConfig with weight 0, no items and no Pokémon. It is not
        // stored in the map, so edits to it are lost.
        return tc != null ? tc : new RewardConfig.TierConfig();
    }

    public static String toJson() {
        return GSON.toJson(config);
    }

    /** Sustituye la configuración por la del editor y la escribe en el archivo. */
    public static void apply(String json) {
        // The whole object is replaced, not merged. Anything still holding the old object from
        // get() keeps seeing the old values.
        config = GSON.fromJson(json, RewardConfig.class);
        save();
    }
}
