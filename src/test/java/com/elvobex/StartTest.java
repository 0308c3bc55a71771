/*
 * Checks the mod's start-up: the count of elvobex entries in each registry, the chunk render
 * layers of two blocks, that the editor command opens a screen, and the default config values. The
 * first test then edits the written config file and starts the game again to show that the saved
 * value is read back. The second test rebuilds the creative tabs and compares the mod's tab title
 * and items as one string.
 */
package com.elvobex;

import static org.junit.jupiter.api.Assertions.*;

import com.elvobex.config.ConfigManager;
import com.elvobex.registry.ModBlocks;
import com.elvobex.registry.ModCreativeTabs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;

import org.junit.jupiter.api.Test;

import standin.Game;

class StartTest extends GameTest {
    static long ours(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("elvobex")).count();
    }

    @Test
    void theModLoadsThroughItsEntryRegistersEverythingAndWritesTheDefaultConfig() throws Exception {
        // The expected counts are 3 sound events, 8 blocks, 9 items, 1 block entity type and 1
        // tab. The 9 items match the 9 stacks the tab lists in the second test.
        assertEquals(List.of(3L, 8L, 9L, 1L, 1L), List.of(ours(BuiltInRegistries.SOUND_EVENT), ours(BuiltInRegistries.BLOCK),
                ours(BuiltInRegistries.ITEM), ours(BuiltInRegistries.BLOCK_ENTITY_TYPE), ours(BuiltInRegistries.CREATIVE_MODE_TAB)));
        // A block with no layer set would come back as solid.
        assertEquals(List.of(RenderType.translucent(), RenderType.cutout()), List.of(
                ItemBlockRenderTypes.getChunkRenderType(ModBlocks.GACHA_MACHINE.get().defaultBlockState()),
                ItemBlockRenderTypes.getChunkRenderType(ModBlocks.GACHA_BALLS.get(Tier.RAINBOW).get().defaultBlockState())));
        run("/gacha editor");
        assertNotNull(game.client.screen);
        ConfigManager.get().tiers.values().forEach(tc -> assertTrue(tc.weight > 0 && !tc.items.isEmpty()));
        assertEquals(List.of(6, 100, 40), List.of(ConfigManager.get().tiers.size(), ConfigManager.get().pity.max,
                ConfigManager.get().machine.delayTicks));
        Path file = dir.resolve("config/elvobex.json");
        // This plain text replace only works if the written JSON has one space after the colon.
        // Otherwise nothing changes and the check below fails.
        Files.writeString(file, Files.readString(file).replace("\"delayTicks\": 40", "\"delayTicks\": 7"));
        Game.start(dir);
        assertEquals(7, ConfigManager.get().machine.delayTicks);
    }

    @Test
    void theCreativeTabListsCoinMachineAndBallsInTierOrder() {
        CreativeModeTabs.tryRebuildTabContents(game.client.level.enabledFeatures(), false, game.client.level.registryAccess());
        assertEquals("ElvoBex: [1 Gacha Coin, 1 Máquina Gacha, 1 Gacha Ball Poke, 1 Gacha Ball Super, 1 Gacha Ball Ultra, "
                + "1 Gacha Ball Veloz, 1 Gacha Ball Ente, 1 Gacha Ball Master, 1 Gacha Ball Rainbow]",
                ModCreativeTabs.ELVOBEX.get().getDisplayName().getString() + ": " + ModCreativeTabs.ELVOBEX.get().getDisplayItems());
    }
}
