/*
 * Turns the opening of a gacha ball into a reward. rollTier picks a tier with a per-player pity
 * counter held in PityData, and openBall grants a Pokémon or item from that tier's config pools,
 * then plays effects, messages the player and may broadcast. The config is read fresh on each
 * call, so edits apply to the next roll. The rainbow tier skips the pools and grants a random
 * Pokémon with fixed shiny and IV odds. Tier picks and pool-entry picks use the same
 * cumulative-weight scan.
 */
package com.elvobex.reward;

import com.elvobex.ElvoBex;
import com.elvobex.Tier;
import com.elvobex.config.ConfigManager;
import com.elvobex.config.RewardConfig;
import com.elvobex.data.PityData;
import com.elvobex.registry.ModItems;
import com.elvobex.util.GachaEffects;
import com.elvobex.util.ItemSerialization;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.Vec3;

/**
 * Decide la recompensa segun la tier e implementa el sistema de pity. Lee el config en cada
 * tirada.
 */
public final class RewardManager {

    /**
     * Rainbow odds are cumulative bands of one draw in [0,1): below 0.05 gives both flags, 0.05 to
     * 0.15 gives shiny only, 0.15 to 0.30 gives perfect IVs only, and the remaining 70% gives
     * neither.
     */
    private static final double RAINBOW_SHINY_AND_IVS = 0.05;
    private static final double RAINBOW_SHINY_ONLY = 0.10;
    private static final double RAINBOW_IVS_ONLY = 0.15;

    /**
     * Level given to every rainbow Pokémon.
     */
    private static final int RAINBOW_LEVEL = 5;

    private RewardManager() {
    }

    // --- Tirada y pity ---------------------------------------------------------------------

    public static Tier rollTier(ServerPlayer player) {
        RewardConfig config = ConfigManager.get();
        Tier guaranteed = Tier.byKey(config.pity.guaranteedTier);
        int pity = PityData.getPity(player);

        // A max of zero or less turns pity off. When the counter reaches max, the guaranteed tier
        // is returned without rolling and the counter resets; e.g. with max 90, a stored pity of
        // 90 gives the guaranteed tier on this call.
        if (config.pity.max > 0 && pity >= config.pity.max) {
            PityData.setPity(player, 0);
            return guaranteed;
        }

        // weightedTier never returns RAINBOW, so if the guaranteed tier is rainbow it is reached
        // only through the pity branch above.
        Tier rolled = weightedTier(player);
        // A natural roll of the guaranteed tier also resets the counter, so pity counts the misses
        // since the last hit.
        if (rolled == guaranteed) {
            PityData.setPity(player, 0);
        } else {
            PityData.setPity(player, pity + 1);
        }
        return rolled;
    }

    /**
     * The first pass sums the weights of every non-rainbow tier that has a config entry; missing
     * entries and negative weights count as zero.
     */
    private static Tier weightedTier(ServerPlayer player) {
        RewardConfig config = ConfigManager.get();
        int total = 0;
        for (Tier tier : Tier.values()) {
            if (tier == Tier.RAINBOW) {
                continue;
            }
            RewardConfig.TierConfig tc = config.tiers.get(tier.key());
            if (tc != null) {
                total += Math.max(0, tc.weight);
            }
        }
        // With no usable weight there is nothing to draw from, so POKE is the default.
        if (total <= 0) {
            return Tier.POKE;
        }

        // Walks the tiers in declaration order, subtracting each weight until the roll falls
        // inside one; e.g. with weights 60, 30 and 10 and a roll of 75: 75 is not below 60,
        // leaving 15, which is below 30, so the second tier wins.
        int roll = player.getRandom().nextInt(total);
        for (Tier tier : Tier.values()) {
            if (tier == Tier.RAINBOW) {
                continue;
            }
            RewardConfig.TierConfig tc = config.tiers.get(tier.key());
            int w = tc != null ? Math.max(0, tc.weight) : 0;
            if (roll < w) {
                return tier;
            }
            roll -= w;
        }
        // The roll is always below the summed total, so the loop returns first; this line is a
        // fallback.
        return Tier.POKE;
    }

    // --- Apertura de la ball ---------------------------------------------------------------

    public static void openBall(ServerPlayer player, Tier tier, Vec3 pos) {
        // Rainbow takes its own path and returns early, so it skips the tier pools and the
        // broadcast below.
        if (tier == Tier.RAINBOW) {
            openRainbow(player, tier, pos);
            return;
        }

        RewardConfig.TierConfig tc = ConfigManager.tier(tier);
        ServerLevel level = player.serverLevel();

        // A Pokémon is chosen when the Pokémon pool is non-empty and either there are no items or
        // a pokemonChance draw succeeds. With both pools empty neither branch runs and reward
        // stays null.
        boolean givePokemon = !tc.pokemon.isEmpty()
                && (tc.items.isEmpty() || player.getRandom().nextDouble() < tc.pokemonChance);

        Component reward = null;
        if (givePokemon) {
            RewardConfig.PokemonEntry entry = pickWeighted(tc.pokemon, player, e -> e.weight);
            if (entry != null) {
                reward = grantPokemon(player, entry);
            }
        } else if (!tc.items.isEmpty()) {
            RewardConfig.ItemEntry entry = pickWeighted(tc.items, player, e -> e.weight);
            if (entry != null) {
                reward = grantItem(player, entry);
            }
        }

        // Effects play even when granting failed and reward is null.
        GachaEffects.openReward(level, pos, tier);

        // A null reward, from an empty pool or a failed grant, sends no chat message.
        if (reward != null) {
            Component ballName = new ItemStack(ModItems.GACHA_BALLS.get(tier).get()).getHoverName();
            player.sendSystemMessage(Component.translatable("elvobex.reward.message", ballName, reward));
        }

        // Max tiers always broadcast; other tiers broadcast only when their config sets broadcast.
        // With no server, nothing is sent.
        if (tc.broadcast || tier.isMax()) {
            MinecraftServer server = player.getServer();
            if (server != null) {
                server.getPlayerList().broadcastSystemMessage(Component.translatable(
                        "elvobex.broadcast.legendary",
                        player.getDisplayName(),
                        Component.translatable("elvobex.tier." + tier.translationSuffix())), false);
            }
        }
    }

    private static void openRainbow(ServerPlayer player, Tier tier, Vec3 pos) {
        ServerLevel level = player.serverLevel();
        // One draw sets both flags through the bands of the constants; e.g. r = 0.12 is past 0.05
        // but below 0.15, which gives shiny only.
        double r = player.getRandom().nextDouble();
        boolean shiny = false;
        boolean perfectIvs = false;
        if (r < RAINBOW_SHINY_AND_IVS) {
            shiny = true;
            perfectIvs = true;
        } else if (r < RAINBOW_SHINY_AND_IVS + RAINBOW_SHINY_ONLY) {
            shiny = true;
        } else if (r < RAINBOW_SHINY_AND_IVS + RAINBOW_SHINY_ONLY + RAINBOW_IVS_ONLY) {
            perfectIvs = true;
        }

        // A null name from the integration leaves the player with the effects but no message.
        Component name = CobblemonIntegration.giveRandomPokemon(player, RAINBOW_LEVEL, shiny, perfectIvs);
        GachaEffects.openReward(level, pos, tier);

        if (name != null) {
            MutableComponent reward = Component.empty().append(name);
            if (shiny) {
                reward.append(Component.translatable("elvobex.reward.shiny"));
            }
            if (perfectIvs) {
                reward.append(Component.translatable("elvobex.reward.perfect_ivs"));
            }
            Component ballName = new ItemStack(ModItems.GACHA_BALLS.get(tier).get()).getHoverName();
            player.sendSystemMessage(Component.translatable("elvobex.reward.message", ballName, reward));
        }
    }

    private static Component grantPokemon(ServerPlayer player, RewardConfig.PokemonEntry entry) {
        // Shiny and perfect IVs are two independent draws against the entry's chances, so both can
        // hit at once.
        boolean shiny = player.getRandom().nextDouble() < entry.shiny_chance;
        boolean perfectIvs = player.getRandom().nextDouble() < entry.perfect_ivs_chance;

        Component name = CobblemonIntegration.givePokemon(player, entry.species, entry.properties,
                entry.level, shiny, perfectIvs);
        // Null is passed back so that openBall skips the reward message.
        if (name == null) {
            ElvoBex.LOGGER.warn("No se pudo entregar el Pokémon '{}' (Cobblemon no disponible o id inválido)",
                    entry.species);
            return null;
        }

        MutableComponent result = Component.empty().append(name);
        if (shiny) {
            result.append(Component.translatable("elvobex.reward.shiny"));
        }
        if (perfectIvs) {
            result.append(Component.translatable("elvobex.reward.perfect_ivs"));
        }
        return result;
    }

    private static Component grantItem(ServerPlayer player, RewardConfig.ItemEntry entry) {
        // Counts of zero or less are raised to one.
        int count = Math.max(1, entry.count);

        // Recompensa con item serializado en SNBT; si no se puede leer, se usa el id de respaldo.
        if (entry.itemData != null && !entry.itemData.isBlank()) {
            // The serialized stack takes precedence over id, nbt and enchantments. An empty result
            // means it could not be read, and the id path below is used instead.
            ItemStack template = ItemSerialization.deserialize(entry.itemData, player.level().registryAccess());
            if (!template.isEmpty()) {
                int max = template.getMaxStackSize();
                int remaining = count;
                // Splits the count into stacks no larger than the template's max; e.g. 100 of a
                // 64-stack item gives 64 and then 36. Whatever the inventory cannot hold is
                // dropped at the player.
                while (remaining > 0) {
                    int give = Math.min(remaining, max);
                    ItemStack stack = template.copyWithCount(give);
                    if (!player.getInventory().add(stack)) {
                        player.drop(stack, false);
                    }
                    remaining -= give;
                }
                return Component.translatable("elvobex.reward.item", count, template.getHoverName());
            }
            ElvoBex.LOGGER.warn("itemData inválido en recompensa; usando id de respaldo '{}'", entry.id);
        }

        ResourceLocation id = ResourceLocation.tryParse(entry.id);
        // The item registry returns air for an unknown id, so both air and an unparsable id count
        // as unknown.
        Item item = id != null ? BuiltInRegistries.ITEM.get(id) : null;
        if (item == null || item == Items.AIR) {
            // An unknown id that has nbt is still handed to the give command. The message shows
            // the raw id because no item exists to name.
            if (entry.nbt != null && !entry.nbt.isBlank()) {
                // Item desconocido pero con NBT: lo entregamos via comando.
                runCommand(player, "give " + player.getGameProfile().getName() + " " + entry.id
                        + "[" + entry.nbt + "] " + count);
                return Component.translatable("elvobex.reward.item", count, Component.literal(entry.id));
            }
            ElvoBex.LOGGER.warn("Item de recompensa desconocido: {} (ajusta el config)", entry.id);
            return null;
        }

        // For a known item, nbt also routes through the give command, and the configured
        // enchantments are not applied on this path.
        if (entry.nbt != null && !entry.nbt.isBlank()) {
            runCommand(player, "give " + player.getGameProfile().getName() + " " + entry.id
                    + "[" + entry.nbt + "] " + count);
            return Component.translatable("elvobex.reward.item", count, new ItemStack(item).getHoverName());
        }

        // Uses the same stack splitting as above, but with the item's default max stack size. Each
        // stack receives the enchantments separately.
        int max = item.getDefaultMaxStackSize();
        int remaining = count;
        while (remaining > 0) {
            int give = Math.min(remaining, max);
            ItemStack stack = new ItemStack(item, give);
            applyEnchantments(player, stack, item, entry.enchantments);
            if (!player.getInventory().add(stack)) {
                player.drop(stack, false);
            }
            remaining -= give;
        }
        return Component.translatable("elvobex.reward.item", count, new ItemStack(item).getHoverName());
    }

    /** Aplica encantamientos (y en libros, los almacenados) a un stack. */
    private static void applyEnchantments(ServerPlayer player, ItemStack stack, Item item,
                                          Map<String, Integer> enchantments) {
        if (enchantments == null || enchantments.isEmpty()) {
            return;
        }
        // Enchantments are data-driven, so they are looked up through the level's registry access
        // rather than a built-in registry.
        Registry<Enchantment> registry = player.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (Map.Entry<String, Integer> e : enchantments.entrySet()) {
            // Keys that fail to parse are skipped without a log; keys that parse but are not
            // registered are logged.
            ResourceLocation eid = ResourceLocation.tryParse(e.getKey());
            if (eid == null) {
                continue;
            }
            Optional<Holder.Reference<Enchantment>> holder =
                    registry.getHolder(ResourceKey.create(Registries.ENCHANTMENT, eid));
            if (holder.isPresent()) {
                // Levels below one are raised to one.
                mutable.set(holder.get(), Math.max(1, e.getValue()));
            } else {
                ElvoBex.LOGGER.warn("Encantamiento desconocido: {} (ajusta el config)", e.getKey());
            }
        }
        // Enchanted books keep their enchantments in the stored component rather than applying
        // them to the book itself.
        DataComponentType<ItemEnchantments> component = item == Items.ENCHANTED_BOOK
                ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS;
        // set replaces any enchantments already on the stack.
        stack.set(component, mutable.toImmutable());
    }

    private static void runCommand(ServerPlayer player, String command) {
        MinecraftServer server = player.getServer();
        // Without a server, the command is dropped without a log.
        if (server == null) {
            return;
        }
        // Runs at permission level 4 with output suppressed, positioned at the player's location
        // and level so that relative arguments resolve there.
        CommandSourceStack source = server.createCommandSourceStack()
                .withPermission(4)
                .withSuppressedOutput()
                .withPosition(player.position())
                .withLevel(player.serverLevel());
        // Command failures are logged and swallowed, so one bad entry does not abort the opening.
        try {
            server.getCommands().performPrefixedCommand(source, command);
        } catch (Exception e) {
            ElvoBex.LOGGER.error("Error ejecutando comando de recompensa: {}", command, e);
        }
    }

    // --- Sorteo ponderado ------------------------------------------------------------------

    private interface WeightFn<T> {
        /**
         * Reads an entry's weight, so pickWeighted works on both Pokémon and item entries.
         */
        int weight(T entry);
    }

    /**
     * Uses the same cumulative scan as weightedTier, with negative weights counted as zero. An
     * empty list gives null, and a non-empty list whose weights sum to zero falls back to a
     * uniform pick.
     */
    private static <T> T pickWeighted(List<T> entries, ServerPlayer player, WeightFn<T> weightFn) {
        int total = 0;
        for (T entry : entries) {
            total += Math.max(0, weightFn.weight(entry));
        }
        if (total <= 0) {
            return entries.isEmpty() ? null : entries.get(player.getRandom().nextInt(entries.size()));
        }
        int roll = player.getRandom().nextInt(total);
        for (T entry : entries) {
            int w = Math.max(0, weightFn.weight(entry));
            if (roll < w) {
                return entry;
            }
            roll -= w;
        }
        // Reached only if no entry claims the roll; it returns the last entry.
        return entries.get(entries.size() - 1);
    }
}
