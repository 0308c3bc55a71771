/*
 * Exercises the gacha machine and the tier roll. It places a machine and inserts a coin, checks
 * the effects, the delayed drop out of the front and the pickup. It then checks that a busy
 * machine or a wrong item takes nothing, and that a saved machine keeps its remaining delay.
 * Finally it checks that the roll follows the weights, never gives RAINBOW, and keeps a pity
 * counter that forces the guaranteed tier and persists across a restart.
 */
package com.elvobex;

import static org.junit.jupiter.api.Assertions.*;

import com.elvobex.block.entity.GachaMachineBlockEntity;
import com.elvobex.config.ConfigManager;
import com.elvobex.config.RewardConfig;
import com.elvobex.registry.ModItems;
import com.elvobex.reward.RewardManager;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

import standin.Game;

class MachineTest extends GameTest {
    /**
     * Where "use 0 0 0" places the machine, on top of the block at the origin.
     */
    static final BlockPos MACHINE = new BlockPos(0, 1, 0);

    GachaMachineBlockEntity placeMachine() {
        // Gives a machine and 3 coins, places the machine, then selects slot 1, which holds the
        // coins.
        run("/give Dev elvobex:gacha_machine", "/give Dev elvobex:gacha_coin 3", "use 0 0 0", "slot 1");
        return (GachaMachineBlockEntity) game.server.overworld().getBlockEntity(MACHINE);
    }

    @Test
    void aCoinInGivesABallOutOfTheFrontIntoTheInventory() {
        onlyTier("ultra");
        placeMachine();
        run("use 0 1 0");
        // One coin went in, so 3 minus 1 leaves 2.
        assertEquals(2, count(ModItems.GACHA_COIN.get()));
        assertTrue(shown("block elvobex:gacha_machine[facing=south] at 0 1 0") && shown("minecraft:block.dispenser.dispense")
                && shown("minecraft:crit x12") && shown("minecraft:enchant x18"));
        // 40 ticks matches the default Machine.delayTicks.
        run("tick 40");
        assertEquals(8, Game.SHOWN.stream().filter(line -> line.contains("minecraft:smoke")).count());
        // The ball appears at the south face (z 1.10) moving south, matching facing=south.
        assertTrue(shown("entity ItemEntity at (0.50, 1.45, 1.10) moving (0.00, 0.12, 0.22): 1 Gacha Ball Ultra")
                && shown("minecraft:block.piston.extend"));
        // The extra ticks let the dropped item be picked up.
        run("tick 11");
        assertEquals(1, count(ModItems.GACHA_BALLS.get(Tier.ULTRA).get()));
    }

    @Test
    void aBusyMachineAndAnythingButACoinTakeNothing() {
        GachaMachineBlockEntity machine = placeMachine();
        // The diamond in slot 0 starts nothing.
        run("/give Dev minecraft:diamond", "slot 0", "use 0 1 0");
        assertFalse(machine.isProcessing());
        // The second use hits a busy machine, so only one coin is spent.
        run("slot 1", "use 0 1 0", "use 0 1 0");
        assertTrue(machine.isProcessing());
        assertEquals(2, count(ModItems.GACHA_COIN.get()));
    }

    @Test
    void aSavedMachineResumesItsDrop() {
        ServerLevel level = game.server.overworld();
        placeMachine();
        // Ten ticks of the 40-tick delay remain when the entity is saved.
        run("use 0 1 0", "tick 30");
        CompoundTag tag = level.getBlockEntity(MACHINE).saveWithoutMetadata(game.server.registryAccess());
        level.setBlock(MACHINE, level.getBlockState(MACHINE), 3);
        level.getBlockEntity(MACHINE).loadWithComponents(tag, game.server.registryAccess());
        // At 30 plus 9, which is 39 ticks, no ball exists yet.
        run("tick 9");
        assertFalse(level.getAllEntities().iterator().hasNext());
        // At tick 40 the ball appears, so the remaining delay was restored from the tag.
        run("tick 1");
        assertTrue(level.getAllEntities().iterator().hasNext());
    }

    List<Tier> roll(int times) {
        // Each call rolls for the dev player and, as the pity test shows, also updates that
        // player's counter.
        return Stream.generate(() -> RewardManager.rollTier(game.dev)).limit(times).toList();
    }

    @Test
    void theRollFollowsTheWeightsNeverGivesRainbowAndGivesPokeWithoutWeights() {
        onlyTier("ultra");
        // A max of 0 turns pity off, so only the weights decide.
        ConfigManager.get().pity.max = 0;
        assertEquals(List.of(Tier.ULTRA, Tier.ULTRA, Tier.ULTRA), roll(3));
        tier("ultra").weight = 0;
        ConfigManager.get().tiers.put("rainbow", new RewardConfig.TierConfig());
        tier("rainbow").weight = 5;
        // RAINBOW has weight 5 but is never rolled, and with every other weight at 0 the roll
        // falls back to POKE.
        assertEquals(List.of(Tier.POKE, Tier.POKE), roll(2));
    }

    @Test
    void pityGuaranteesItsTierAtMaxResetsOnAHitAndSurvivesARestart() throws Exception {
        onlyTier("poke");
        ConfigManager.get().pity.max = 3;
        // With max 3, three POKE misses are followed by a forced MASTER, and then the count starts
        // over.
        assertEquals(List.of(Tier.POKE, Tier.POKE, Tier.POKE, Tier.MASTER, Tier.POKE), roll(5));
        onlyTier("master");
        // A MASTER won through weight also resets the counter.
        assertEquals(List.of(Tier.MASTER), roll(1));
        onlyTier("poke");
        assertEquals(List.of(Tier.POKE, Tier.POKE), roll(2));
        game.quit();
        // The restart reloads the config from the file, so pity.max has to be set to 3 again.
        game = Game.start(dir);
        onlyTier("poke");
        ConfigManager.get().pity.max = 3;
        // The two misses from before the restart survive: one more miss makes 3, so MASTER
        // follows.
        assertEquals(List.of(Tier.POKE, Tier.MASTER), roll(2));
    }
}
