/*
 * Drives the config editor through /gacha editor with scripted clicks, typing and mouse positions.
 * It then checks the in-memory config, the JSON file on disk and the rewards that follow. It
 * covers saving, cancelling and saving without permission, invalid fields keeping their previous
 * value, typed values surviving a row deletion and a page turn, and the item picker's search by
 * enchantment.
 */
package com.elvobex;

import static org.junit.jupiter.api.Assertions.*;

import com.elvobex.config.RewardConfig;
import com.elvobex.util.ItemSerialization;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class EditorTest extends GameTest {
    /**
     * The SNBT of one enchanted book storing Sharpness 5. This is the itemData expected after
     * picking the book in the editor.
     */
    static final String BOOK = "{id:\"minecraft:enchanted_book\",count:1,components:{\"minecraft:stored_enchantments\""
            + ":{levels:{\"minecraft:sharpness\":5}}}}";

    /**
     * Reads the saved file from the temporary game folder, for before-and-after comparisons.
     */
    String file() throws Exception {
        return Files.readString(dir.resolve("config/elvobex.json"));
    }

    @Test
    void theEditorEditsAndSavesTheConfigFile() throws Exception {
        run("/gacha editor", "click 0", "type 0 50", "type 1 1.5", "click 6", "click 0", "type 0 sharp", "mouse 160 51");
        assertTrue(shown("item 1 Enchanted Book {minecraft:stored_enchantments=Sharpness 5} at 160,51"));
        run("click 4", "click 9", "click 6");
        // No open screen means the editor closed after the save.
        assertNull(game.client.screen);
        // A chance typed as 1.5 is stored as 1.0, the weight as 50, and the picked book becomes
        // the tier's second item with its full SNBT.
        assertEquals(List.of(50, 1.0, BOOK), List.of(tier("poke").weight, tier("poke").pokemonChance, tier("poke").items.get(1).itemData));
        assertTrue(file().contains("\"pokemonChance\": 1.0") && file().contains("minecraft:sharpness"));
        // Zeroing the iron ingot's weight leaves the book as the only weighted item, so the next
        // poke ball gives it.
        tier("poke").items.get(0).weight = 0;
        open(Tier.POKE);
        assertTrue(shown("te dio: 1 x Enchanted Book"));
    }

    @Test
    void withoutPermissionOrWithCancelNothingIsSaved() throws Exception {
        String before = file();
        run("/gacha editor", "click 0", "type 0 77", "click 7");
        // The permission drops to 0 before the save click, so the server refuses the save. The
        // second run cancels instead.
        game.dev.setPermissionLevel(0);
        run("click 6");
        game.dev.setPermissionLevel(4);
        run("/gacha editor", "click 0", "type 0 77", "click 7", "click 7");
        assertEquals(before, file());
        // 50 is the default poke weight, so neither attempt changed anything.
        assertEquals(50, tier("poke").weight);
    }

    @Test
    void theItemAndTierFieldsKeepWhatIsNotValid() {
        // Gives the item SNBT data, so the test can show it is kept through the edits.
        tier("poke").items.get(0).itemData = BOOK;
        run("/gacha editor", "click 0", "click 6", "click 5", "click 2", "type 1", "click 4", "type 0 abc", "type 1 -0.2",
                "click 7", "click 6");
        RewardConfig.ItemEntry entry = tier("poke").items.get(0);
        // One item is left, its id and itemData are unchanged, the weight stays 50 after "abc",
        // and the chance stays 0.0 after -0.2.
        assertEquals(List.of(1, "minecraft:iron_ingot", BOOK, 50, 0.0),
                List.of(tier("poke").items.size(), entry.id, entry.itemData, tier("poke").weight, tier("poke").pokemonChance));
        run("/gacha editor", "click 0", "click 2", "type 1 minecraft:emerald", "type 2 0", "type 3 x", "click 4", "click 7", "click 6");
        entry = tier("poke").items.get(0);
        // A count of "0" and a weight of "x" both end as 1, and changing the id clears the stored
        // itemData.
        assertEquals(List.of("minecraft:emerald", 1, 1), List.of(entry.id, entry.count, entry.weight));
        assertNull(entry.itemData);
    }

    @Test
    void theTypedTierFieldsOutliveADeletedRowAndATurnedPage() {
        // Seven extra stone rows make eight items, enough to need more than one page.
        for (int i = 0; i < 7; i++) tier("poke").items.add(item("minecraft:stone", 1));
        run("/gacha editor", "click 0", "type 0 77", "click 17", "type 1 0.5", "click 3", "click 19", "click 6");
        // The typed weight and chance are kept after a row is deleted and a page is turned, and
        // one of the eight items is removed, leaving 7.
        assertEquals(List.of(77, 0.5, 7), List.of(tier("poke").weight, tier("poke").pokemonChance, tier("poke").items.size()));
    }

    @Test
    void thePickerFindsByEnchantmentAndItsPickCarriesTheCount() {
        run("/gacha editor", "click 0", "click 2", "click 0", "type 0 mending", "type 1 3", "mouse 160 51", "click 4", "click 7",
                "click 6");
        RewardConfig.ItemEntry entry = tier("poke").items.get(0);
        // The search for "mending" with count 3 picks an enchanted book, and the count carries
        // into the entry.
        assertEquals(List.of("minecraft:enchanted_book", 3), List.of(entry.id, entry.count));
        ItemStack book = ItemSerialization.deserialize(entry.itemData, game.server.registryAccess());
        assertEquals("3 Enchanted Book {minecraft:stored_enchantments=Mending 1}", book.toString());
        // Deserialising and serialising the stored data gives back the same string.
        assertEquals(entry.itemData, ItemSerialization.serialize(book, game.server.registryAccess()));
    }
}
