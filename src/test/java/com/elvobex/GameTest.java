/*
 * Gives each test a new game started in a fresh JUnit temporary folder. It adds helpers to run
 * scripted lines, open a ball for the dev player and inspect what was shown. The config helpers
 * work on the live objects from ConfigManager.get, so changes take effect at once without touching
 * the file.
 */
package com.elvobex;

import com.elvobex.config.ConfigManager;
import com.elvobex.config.RewardConfig;
import com.elvobex.reward.RewardManager;

import java.nio.file.Path;

import net.minecraft.world.item.Item;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Base de los tests: un juego de prueba nuevo en una carpeta temporal. */
abstract class GameTest {
    /**
     * A new folder per test keeps config and saved data from leaking between tests.
     */
    @TempDir
    Path dir;
    Game game;

    @BeforeEach
    void start() throws Exception {
        game = Game.start(dir);
    }

    void run(String... lines) {
        for (String line : lines) {
            game.run(line);
        }
    }

    /**
     * Opens a ball straight through RewardManager, at the player's position, without needing the
     * item.
     */
    void open(Tier tier) {
        RewardManager.openBall(game.dev, tier, game.dev.position());
    }

    /**
     * Returns the live tier object, or null for a key missing from the map.
     */
    static RewardConfig.TierConfig tier(String key) {
        return ConfigManager.get().tiers.get(key);
    }

    /** Solo este tier tiene peso. */
    static void onlyTier(String key) {
        // Setting every weight to 0 and then one to 1 makes the roll certain. For example,
        // onlyTier("ultra") always gives ULTRA while pity is off.
        ConfigManager.get().tiers.values().forEach(tc -> tc.weight = 0);
        tier(key).weight = 1;
    }

    static RewardConfig.ItemEntry item(String id, int count) {
        RewardConfig.ItemEntry entry = new RewardConfig.ItemEntry();
        entry.id = id;
        entry.count = count;
        return entry;
    }

    int count(Item item) {
        // Sums across stacks, so 100 diamonds split 64 plus 36 count as 100.
        return game.dev.getInventory().items.stream().filter(s -> s.is(item)).mapToInt(s -> s.getCount()).sum();
    }

    static boolean shown(String text) {
        // Substring match over everything shown so far. The list is static, so tests clear it when
        // earlier output would get in the way.
        return Game.SHOWN.stream().anyMatch(line -> line.contains(text));
    }
}
