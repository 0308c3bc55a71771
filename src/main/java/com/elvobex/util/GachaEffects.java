/*
 * Plays the sounds and particles for the gacha machine steps and for opening a ball, with colour
 * and scale set by the tier. Each machine step is its own call, while openReward layers sounds,
 * tier-coloured dust, item particles and a real firework rocket. Tier supplies RGB floats for the
 * dust and a packed colour for the firework, and isMax switches to the bigger variants. All sounds
 * go through playSound in the block category.
 */
package com.elvobex.util;

import com.elvobex.Tier;

import it.unimi.dsi.fastutil.ints.IntList;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Centraliza sonidos y particulas de gacha machine y las animaciones de apertura por tier. */
public final class GachaEffects {

    private GachaEffects() {
    }

    // --- Máquina ---------------------------------------------------------------------------

    public static void machineInsert(ServerLevel level, Vec3 pos) {
        // sendParticles takes a count, an x/y/z spread and a speed; these small bursts sit just
        // above the given position.
        playSound(level, pos, SoundEvents.DISPENSER_DISPENSE, 0.8F, 1.2F);
        level.sendParticles(ParticleTypes.CRIT, pos.x, pos.y + 0.6, pos.z, 12, 0.25, 0.25, 0.25, 0.05);
        level.sendParticles(ParticleTypes.ENCHANT, pos.x, pos.y + 0.8, pos.z, 18, 0.3, 0.4, 0.3, 0.1);
    }

    public static void machineWorking(ServerLevel level, Vec3 pos) {
        // Only three smoke particles and no sound, so the call stays light.
        level.sendParticles(ParticleTypes.SMOKE, pos.x, pos.y + 0.9, pos.z, 3, 0.2, 0.1, 0.2, 0.01);
    }

    public static void machineDrop(ServerLevel level, Vec3 pos, Tier tier) {
        playSound(level, pos, SoundEvents.PISTON_EXTEND, 0.7F, 0.9F);
        // The dust burst is coloured by the tier that was dropped.
        spawnTierDust(level, pos.add(0, 0.5, 0), tier, 15);
    }

    // --- Apertura de ball ------------------------------------------------------------------

    public static void openReward(ServerLevel level, Vec3 pos, Tier tier) {
        // Max tiers get the challenge-complete sound at normal pitch, and other tiers get the
        // level-up sound raised to 1.2; the chime plays for every tier.
        SoundEvent sound = tier.isMax() ? SoundEvents.UI_TOAST_CHALLENGE_COMPLETE : SoundEvents.PLAYER_LEVELUP;
        playSound(level, pos, sound, 1.0F, tier.isMax() ? 1.0F : 1.2F);
        playSound(level, pos, SoundEvents.AMETHYST_BLOCK_CHIME, 0.8F, 1.0F);

        spawnTierDust(level, pos.add(0, 0.4, 0), tier, 40);
        level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(Items.FIREWORK_ROCKET)),
                pos.x, pos.y + 0.4, pos.z, 8, 0.2, 0.2, 0.2, 0.05);

        spawnFirework(level, pos, tier);
    }

    private static void spawnTierDust(ServerLevel level, Vec3 pos, Tier tier, int count) {
        // The dust colour comes from the tier's RGB components, at scale 1.4.
        DustParticleOptions dust = new DustParticleOptions(
                new Vector3f(tier.red(), tier.green(), tier.blue()), 1.4F);
        level.sendParticles(dust, pos.x, pos.y, pos.z, count, 0.4, 0.4, 0.4, 0.02);
    }

    private static void spawnFirework(ServerLevel level, Vec3 pos, Tier tier) {
        ItemStack rocket = new ItemStack(Items.FIREWORK_ROCKET);
        // Max tiers get a large ball with trail and twinkle, and other tiers a small ball with
        // neither. The tier colour serves as both the burst colour and the fade colour.
        FireworkExplosion explosion = new FireworkExplosion(
                tier.isMax() ? FireworkExplosion.Shape.LARGE_BALL : FireworkExplosion.Shape.SMALL_BALL,
                IntList.of(tier.color()),
                IntList.of(tier.color()),
                tier.isMax(),
                tier.isMax());
        // A flight duration of 1 is the shortest standard rocket flight.
        rocket.set(DataComponents.FIREWORKS, new Fireworks(1, List.of(explosion)));
        // The rocket is a real entity spawned half a block above the position, so it flies and
        // explodes in the world.
        level.addFreshEntity(new FireworkRocketEntity(level, pos.x, pos.y + 0.5, pos.z, rocket));
    }

    private static void playSound(Level level, Vec3 pos,
                                  SoundEvent sound, float volume, float pitch) {
        // A null player means no listener is excluded, so everyone in range hears the sound.
        level.playSound(null, pos.x, pos.y, pos.z, sound, SoundSource.BLOCKS, volume, pitch);
    }
}
