/*
 * Grants Cobblemon Pokémon to a player without a compile-time dependency by looking up classes,
 * methods and fields by name at runtime. init() resolves all handles once into static fields and
 * sets available, and every public method calls it first. givePokemon parses a
 * species-and-properties string, applies shiny, level and perfect IVs, creates the Pokémon and
 * adds it to the player's party; giveRandomPokemon picks a species and delegates to it. Both
 * return null when resolution or the grant fails.
 */
package com.elvobex.reward;

import com.elvobex.ElvoBex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

/**
 * Reflective bridge to the Cobblemon API so ElvoBex compiles without Cobblemon on the classpath and degrades
 * gracefully when it is absent.
 *
 * <p>Pokémon are granted through the {@code PokemonProperties} DSL:
 * {@code PokemonProperties.Companion.parse(String).create()}. The level is applied with {@code setLevel(Integer)},
 * IVs use {@code PokemonStats.set(Stat, int)} with {@code Stats.X}. The <em>random</em> Pokémon species is picked
 * from {@code PokemonSpecies.getImplemented()}.</p>
 */
public final class CobblemonIntegration {

    /**
     * Names of the six static fields on the Stats class that init() reads; statValues holds their
     * values in the same order.
     */
    private static final String[] PERMANENT_STATS = {"HP", "ATTACK", "DEFENCE", "SPECIAL_ATTACK", "SPECIAL_DEFENCE", "SPEED"};

    /**
     * Together with available, this records a single initialisation attempt; both fields are
     * written only inside the synchronized init().
     */
    private static boolean initialized = false;
    private static boolean available = false;

    private static Object propertiesCompanion;
    private static Method parseDefault;
    private static Method setShiny;
    private static Method setLevel;
    private static Method create;
    private static Method getIvs;
    private static Method getDisplayName;
    private static Method statsSet;
    private static Object[] statValues;
    private static Field cobblemonInstance;
    private static Method getStorage;
    private static Method getParty;
    private static Method partyAdd;
    private static Method getImplementedSpecies;
    private static Method speciesResourceId;

    private CobblemonIntegration() {}

    private static synchronized void init() {
        if (initialized) {
            return;
        }
        // Set before the lookups so a failed attempt is never retried: after any exception,
        // available stays false for the rest of the run.
        initialized = true;
        try {
            ClassLoader cl = CobblemonIntegration.class.getClassLoader();

            // The true flag runs static initialisers; a missing class throws here and is caught
            // below, which leaves the integration off.
            Class<?> propsCls = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonProperties", true, cl);
            Class<?> companionCls = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonProperties$Companion", true, cl);
            Class<?> statIface = Class.forName("com.cobblemon.mod.common.api.pokemon.stats.Stat", true, cl);
            Class<?> statsCls = Class.forName("com.cobblemon.mod.common.api.pokemon.stats.Stats", true, cl);
            Class<?> cobbleCls = Class.forName("com.cobblemon.mod.common.Cobblemon", true, cl);

            propertiesCompanion = propsCls.getField("Companion").get(null);
            // Kotlin compiles default arguments into a static parse$default that takes the
            // receiver first, then the parameters, an int bit mask and a trailing marker object;
            // this signature must match the installed Cobblemon.
            parseDefault = companionCls.getMethod("parse$default", companionCls,
                String.class, String.class, String.class, int.class, Object.class);
            // The boxed Boolean and Integer parameter types match nullable Kotlin properties; a
            // lookup with primitive types would not find these setters.
            setShiny = propsCls.getMethod("setShiny", Boolean.class);
            setLevel = propsCls.getMethod("setLevel", Integer.class);
            create = propsCls.getMethod("create");

            Class<?> pokemonCls = Class.forName("com.cobblemon.mod.common.pokemon.Pokemon", true, cl);
            getIvs = pokemonCls.getMethod("getIvs");
            getDisplayName = pokemonCls.getMethod("getDisplayName", boolean.class);

            Class<?> pokemonStatsCls = Class.forName("com.cobblemon.mod.common.pokemon.PokemonStats", true, cl);
            statsSet = pokemonStatsCls.getMethod("set", statIface, int.class);
            statValues = new Object[PERMANENT_STATS.length];
            for (int i = 0; i < PERMANENT_STATS.length; i++) {
                statValues[i] = statsCls.getField(PERMANENT_STATS[i]).get(null);
            }

            cobblemonInstance = cobbleCls.getField("INSTANCE");
            getStorage = cobbleCls.getMethod("getStorage");
            Class<?> storeMgrCls = Class.forName("com.cobblemon.mod.common.api.storage.PokemonStoreManager", true, cl);
            getParty = storeMgrCls.getMethod("getParty", ServerPlayer.class);
            Class<?> partyCls = Class.forName("com.cobblemon.mod.common.api.storage.party.PlayerPartyStore", true, cl);
            partyAdd = partyCls.getMethod("add", pokemonCls);

            Class<?> speciesRegCls = Class.forName("com.cobblemon.mod.common.api.pokemon.PokemonSpecies", true, cl);
            getImplementedSpecies = speciesRegCls.getMethod("getImplemented");
            Class<?> speciesCls = Class.forName("com.cobblemon.mod.common.pokemon.Species", true, cl);
            speciesResourceId = speciesCls.getMethod("getResourceIdentifier");

            available = true;
            ElvoBex.LOGGER.info("Integración con Cobblemon (API) inicializada");
        } catch (Throwable t) {
            available = false;
            ElvoBex.LOGGER.error("No se pudo inicializar la API de Cobblemon; las recompensas de Pokémon no se entregarán", t);
        }
    }

    /** @return {@code true} when the Cobblemon API could be resolved. */
    public static boolean isAvailable() {
        // The first call pays the reflection cost; later calls return the cached flag.
        init();
        return available;
    }

    /**
     * Creates a Pokémon through the {@code PokemonProperties} DSL and adds it to the player party.
     *
     * @return the Pokémon's display name on success, or {@code null} if anything failed.
     */
    public static Component givePokemon(ServerPlayer player, String species, String properties,
                                        int level, boolean shiny, boolean perfectIvs) {
        init();
        if (!available) {
            return null;
        }
        try {
            // Null species or properties count as empty; for example, species " s " with
            // properties "p" yields "s p", and with empty properties just "s".
            String spec = species == null ? "" : species.trim();
            String props = properties == null ? "" : properties.trim();
            String full = props.isEmpty() ? spec : spec + " " + props;

            // Kotlin default-argument mask 6: the two trailing string parameters use their defaults
            Object pokemonProps = parseDefault.invoke(null, propertiesCompanion, full, null, null, 6, null);
            if (pokemonProps == null) {
                ElvoBex.LOGGER.warn("Cobblemon no pudo parsear '{}'", full);
                return null;
            }
            if (shiny) {
                setShiny.invoke(pokemonProps, Boolean.TRUE);
            }
            // apply the level on the props before create()
            if (level > 0) {
                setLevel.invoke(pokemonProps, level);
            }

            Object pokemon = create.invoke(pokemonProps);
            if (pokemon == null) {
                ElvoBex.LOGGER.warn("Cobblemon no pudo crear '{}' (revisa la especie)", full);
                return null;
            }

            if (perfectIvs) {
                Object ivs = getIvs.invoke(pokemon);
                for (Object stat : statValues) {
                    // Writes 31, the highest IV value, to each of the six stats on the created
                    // Pokémon's IV object.
                    statsSet.invoke(ivs, stat, 31);
                }
            }

            // The party lookup goes from the Cobblemon singleton to its storage manager and then
            // to this player's party store, where the Pokémon is added.
            Object instance = cobblemonInstance.get(null);
            Object storage = getStorage.invoke(instance);
            Object party = getParty.invoke(storage, player);
            partyAdd.invoke(party, pokemon);

            // A failure here only loses the nicer name; the Pokémon is already in the party, so
            // the method still reports success.
            try {
                Object name = getDisplayName.invoke(pokemon, false);
                if (name instanceof Component component) {
                    return component;
                }
            } catch (Throwable ignored) {
                // fall back to the species name below
            }
            // Falls back to the trimmed species text alone, without the properties.
            return Component.literal(spec);
        } catch (Throwable t) {
            ElvoBex.LOGGER.error("Error entregando Pokémon '{} {}' vía API de Cobblemon", species, properties, t);
            return null;
        }
    }

    /**
     * Creates a random Pokémon species (from {@code PokemonSpecies.getImplemented()}) with the given parameters and
     * adds it to the player party.
     */
    public static Component giveRandomPokemon(ServerPlayer player, int level, boolean shiny, boolean perfectIvs) {
        init();
        if (!available) {
            return null;
        }
        try {
            Object list = getImplementedSpecies.invoke(null);
            // A result that is not a list, or an empty list, ends the grant without a Pokémon.
            if (!(list instanceof List<?> species) || species.isEmpty()) {
                ElvoBex.LOGGER.warn("Cobblemon no devolvió especies implementadas");
                return null;
            }
            Object sp = species.get(player.getRandom().nextInt(species.size()));
            Object rl = speciesResourceId.invoke(sp);
            // Only the path is kept, so a location ns:name reaches givePokemon as just name, with
            // empty properties.
            String id = rl instanceof ResourceLocation loc ? loc.getPath() : String.valueOf(rl);
            return givePokemon(player, id, "", level, shiny, perfectIvs);
        } catch (Throwable t) {
            ElvoBex.LOGGER.error("Error entregando Pokémon aleatorio vía API de Cobblemon", t);
            return null;
        }
    }
}
