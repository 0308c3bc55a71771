package com.elvobex.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuración de ElvoBex (config/elvobex.json), mapeada por Gson: las claves JSON son los
 * nombres de los campos. {@code new RewardConfig()} es la configuración por defecto.
 */
public class RewardConfig {
    /** Tiers por {@code Tier.key()}; RAINBOW no usa config. */
    public Map<String, TierConfig> tiers = new LinkedHashMap<>();
    public Pity pity = new Pity();
    public Machine machine = new Machine();

    public RewardConfig() {
        // The default weights add up to 100 (50+25+12+7+4+2), so each one reads as a percent.
        tiers.put("poke", tier(50, item("minecraft:iron_ingot", 8)));
        tiers.put("super", tier(25, item("minecraft:gold_ingot", 8)));
        tiers.put("ultra", tier(12, item("minecraft:diamond", 3)));
        tiers.put("veloz", tier(7, item("minecraft:emerald", 16)));
        ItemEntry sword = item("minecraft:diamond_sword", 1);
        sword.enchantments.put("minecraft:sharpness", 5);
        tiers.put("ente", tier(4, sword));
        tiers.put("master", tier(2, item("minecraft:nether_star", 1)));
    }

    private static TierConfig tier(int weight, ItemEntry item) {
        TierConfig tc = new TierConfig();
        tc.weight = weight;
        tc.items.add(item);
        return tc;
    }

    private static ItemEntry item(String id, int count) {
        ItemEntry entry = new ItemEntry();
        entry.id = id;
        entry.count = count;
        return entry;
    }

    public static class TierConfig {
        /**
         * This is the weight in the tier roll. A tier with 0 is left out, and when every weight is
         * 0 the roll gives POKE.
         */
        public int weight = 0;
        /** Probabilidad (0-1) de dar un Pokémon cuando el tier tiene objetos y Pokémon. */
        public double pokemonChance = 0;
        /** Anunciar a todos; el tier máximo se anuncia siempre. */
        public boolean broadcast = false;
        public List<ItemEntry> items = new ArrayList<>();
        public List<PokemonEntry> pokemon = new ArrayList<>();
    }

    public static class ItemEntry {
        public String id;
        public int count = 1;
        /**
         * This is the relative weight among the tier's items. When every item weight is 0, the
         * pick is uniform.
         */
        public int weight = 1;
        /** Componentes para /give, p. ej. {@code minecraft:enchantments={levels:{...}}}. */
        public String nbt;
        /** ItemStack completo en SNBT; tiene prioridad sobre el id. */
        public String itemData;
        /**
         * This maps enchantment id to level. On an enchanted book the enchantments are stored.
         * Level 0 gives level 1.
         */
        public Map<String, Integer> enchantments = new LinkedHashMap<>();
    }

    public static class PokemonEntry {
        public String species;
        /** Propiedades de Cobblemon, p. ej. {@code "shiny=yes"}. */
        public String properties;
        /**
         * A value of 0 lets a level in properties decide. A positive value wins over it.
         */
        public int level = 0;
        public int weight = 1;
        /**
         * These chances run from 0 to 1, and 1 makes the result certain.
         */
        public double shiny_chance = 0;
        public double perfect_ivs_chance = 0;
    }

    public static class Pity {
        /**
         * This is a Tier.key() value, such as "master".
         */
        public String guaranteedTier = "master";
        /** Fallos seguidos tras los que sale guaranteedTier; 0 desactiva el pity. */
        public int max = 100;
    }

    public static class Machine {
        /**
         * Ticks from the coin to the ball drop. The default of 40 ticks is 2 seconds at 20 ticks
         * per second.
         */
        public int delayTicks = 40;
    }
}
