/*
 * Covers how an opened ball hands out rewards. It checks opening from the hand or from a placed
 * block, and each kind of item entry: enchantments, item data, component text and unknown ids. It
 * checks broadcast rules and uniform picking when all weights are zero. It also checks Pokémon
 * rewards, with shiny and IV chances, pokemonChance choosing between items and Pokémon, and how
 * species, properties and level decide the Pokémon.
 */
package com.elvobex;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.elvobex.config.RewardConfig;
import com.elvobex.util.ItemSerialization;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import standin.Game;

class RewardTest extends GameTest {
    String inventory() {
        // Lists the non-empty stacks in slot order, in ItemStack's toString form.
        return game.dev.getInventory().items.stream().filter(s -> !s.isEmpty()).toList().toString();
    }

    /** Abre una bola poke con solo estas recompensas y el inventario vacío; devuelve lo recibido. */
    String open(RewardConfig.ItemEntry... items) {
        // Empties every slot, so the result shows only this opening.
        game.dev.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        // List.of is immutable, so each call sets a fresh list.
        tier("poke").items = List.of(items);
        open(Tier.POKE);
        return inventory();
    }

    static RewardConfig.PokemonEntry pokemon(String species, String properties, int level) {
        RewardConfig.PokemonEntry entry = new RewardConfig.PokemonEntry();
        entry.species = species;
        entry.properties = properties;
        entry.level = level;
        return entry;
    }

    /** El último Pokémon del equipo de Dev. */
    Pokemon last() {
        // Walks the whole party to reach the last member. The result is null if the party is
        // empty.
        Pokemon last = null;
        for (Pokemon pokemon : Cobblemon.INSTANCE.getStorage().getParty(game.dev)) {
            last = pokemon;
        }
        return last;
    }

    @Test
    void aBallOpensFromTheHandOrWhereItIsPlaced() {
        tier("poke").items = List.of(item("minecraft:diamond", 100));
        run("/give Dev elvobex:gacha_ball_poke", "use");
        // 100 diamonds exceed the stack size of 64, so they land as 64 plus 36.
        assertEquals("[64 Diamond, 36 Diamond]", inventory());
        assertTrue(shown("[chat] ¡Tu Gacha Ball Poke te dio: 100 x Diamond!") && shown("minecraft:entity.player.levelup")
                && shown("minecraft:block.amethyst_block.chime") && shown("minecraft:dust") && shown("FireworkRocketEntity"));
        run("/give Dev elvobex:gacha_ball_poke", "use 0 0 0", "use 0 1 0");
        // The ball is placed on the origin block and then right-clicked, which removes it.
        assertTrue(game.server.overworld().getBlockState(MachineTest.MACHINE).isAir());
        // The second ball adds another 100, for 200 in total.
        assertEquals(200, count(Items.DIAMOND));
    }

    @Test
    void eachKindOfItemRewardIsGiven() {
        RewardConfig.ItemEntry sword = item("minecraft:diamond_sword", 2);
        sword.enchantments.put("minecraft:sharpness", 5);
        String enchanted = "1 Diamond Sword {minecraft:enchantments=Sharpness 5}";
        // A count of 2 on a sword gives two separate swords, because swords do not stack.
        assertEquals("[" + enchanted + ", " + enchanted + "]", open(sword));
        RewardConfig.ItemEntry book = item("minecraft:enchanted_book", 1);
        book.enchantments.put("minecraft:mending", 0);
        // A level of 0 on the book still ends as Mending 1.
        assertEquals("[1 Enchanted Book {minecraft:stored_enchantments=Mending 1}]", open(book));
        RewardConfig.ItemEntry stored = item("minecraft:diamond", 3);
        stored.itemData = ItemSerialization.serialize(new ItemStack(Items.EMERALD), game.server.registryAccess());
        // The item data replaces the id, giving an emerald instead of a diamond, while the count
        // of 3 comes from the entry.
        assertEquals("[3 Emerald]", open(stored));
        stored.itemData = "{id:\"minecraft:nope\"}";
        // An id in the item data that does not resolve falls back to the entry's id.
        assertEquals("[3 Diamond]", open(stored));
        book.nbt = "minecraft:stored_enchantments={levels:{\"minecraft:sharpness\":3}}";
        // With component text set, the book carries Sharpness 3 from that text, and the Mending
        // level is no longer on it.
        assertEquals("[1 Enchanted Book {minecraft:stored_enchantments=Sharpness 3}]", open(book));
        Game.SHOWN.clear();
        // An unknown id gives nothing and sends no chat message.
        assertEquals("[]", open(item("minecraft:unknown_thing", 1)));
        assertFalse(shown("[chat]"));
    }

    @Test
    void onlyTheMaxOrAFlaggedTierIsBroadcastAndZeroWeightsPickUniformly() {
        open(Tier.ULTRA);
        // ULTRA is not broadcast by default. MASTER, the top tier, is announced anyway.
        assertFalse(shown("ha sacado"));
        tier("ultra").broadcast = true;
        open(Tier.ULTRA);
        open(Tier.MASTER);
        assertTrue(shown("¡Dev ha sacado una recompensa Ultra!") && shown("¡Dev ha sacado una recompensa Master!")
                && shown("minecraft:ui.toast.challenge_complete"));
        tier("poke").items = List.of(item("minecraft:gold_ingot", 1), item("minecraft:emerald", 1));
        // With both weights at 0 the pick is uniform, so over 40 openings each item is expected
        // more than 5 times.
        tier("poke").items.forEach(entry -> entry.weight = 0);
        for (int i = 0; i < 40; i++) {
            open(Tier.POKE);
        }
        assertTrue(count(Items.GOLD_INGOT) > 5 && count(Items.EMERALD) > 5);
    }

    @Test
    void aTiersPokemonReachesThePartyAndTheChat() {
        RewardConfig.PokemonEntry pikachu = pokemon("pikachu", null, 10);
        // Chances of 1 make shiny and perfect IVs certain.
        pikachu.shiny_chance = 1;
        pikachu.perfect_ivs_chance = 1;
        // With no items, the tier can only give its Pokémon.
        tier("veloz").items = List.of();
        tier("veloz").pokemon = List.of(pikachu);
        run("/give Dev elvobex:gacha_ball_veloz", "use", "inv");
        assertTrue(shown("[chat] ¡Tu Gacha Ball Veloz te dio: Pikachu ★ Shiny (IVs perfectos)!") && shown("party: Pikachu "
                + "level 10 shiny IVs {HP=31, ATTACK=31, DEFENCE=31, SPECIAL_ATTACK=31, SPECIAL_DEFENCE=31, SPEED=31}"));
    }

    @Test
    void pokemonChanceChoosesBetweenItemsAndPokemon() {
        tier("poke").pokemon = List.of(pokemon("eevee", null, 3));
        Pokemon before = last();
        open(Tier.POKE);
        // The default pokemonChance of 0 gives the item while the tier still has items, so the
        // party is unchanged.
        assertSame(before, last());
        tier("poke").pokemonChance = 1;
        open(Tier.POKE);
        // The 8 ingots come from the first opening; the second, with a chance of 1, gave the
        // Pokémon instead.
        assertEquals(8, count(Items.IRON_INGOT));
        assertNotSame(before, last());
        tier("poke").items = List.of();
        tier("poke").pokemonChance = 0;
        open(Tier.POKE);
        // With no items, even a chance of 0 gives the Pokémon.
        assertTrue(last().toString().startsWith("Eevee level 3 IVs"));
    }

    @Test
    void propertiesLevelAndSpeciesDecideThePokemon() {
        tier("ente").items = List.of();
        tier("ente").pokemon = List.of(pokemon("Squirtle", "shiny=yes level=30", 12), pokemon("charmander", "level=30", 0));
        // A weight of 0 next to a nonzero weight means the charmander is never picked.
        tier("ente").pokemon.get(1).weight = 0;
        open(Tier.ENTE);
        // The entry's level of 12 wins over level=30 in the properties, while shiny=yes still
        // applies.
        assertTrue(last().toString().startsWith("Squirtle level 12 shiny"));
        tier("ente").pokemon = List.of(tier("ente").pokemon.get(1));
        open(Tier.ENTE);
        // An entry level of 0 leaves the level from the properties, which is 30.
        assertEquals(30, last().getLevel());
        open(Tier.RAINBOW);
        // RAINBOW has no config of its own but still gives a level 5 Pokémon and a chat message.
        assertEquals(5, last().getLevel());
        assertTrue(shown("[chat] ¡Tu Gacha Ball Rainbow te dio: " + last().getSpecies().getName()));
        Pokemon before = last();
        tier("ente").pokemon = List.of(pokemon("missingno", null, 5));
        open(Tier.ENTE);
        // An unknown species gives nothing, so the party's last member stays the same.
        assertSame(before, last());
    }
}
