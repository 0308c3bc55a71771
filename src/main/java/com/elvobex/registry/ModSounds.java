/*
 * Registers three sound events through a shared helper, each with an id equal to its registry name
 * in the elvobex namespace.
 */
package com.elvobex.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Sound events for inserting into the gacha machine and opening rewards, with a separate one for legendary rewards.
 */
public class ModSounds {

    /**
     * This field must stay above the three sound fields: static fields initialise in source order,
     * and register() would otherwise read a null SOUNDS.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
        DeferredRegister.create("elvobex", Registries.SOUND_EVENT);

    public static final RegistrySupplier<SoundEvent> MACHINE_INSERT = register("machine_insert");
    public static final RegistrySupplier<SoundEvent> REWARD_OPEN = register("reward_open");
    public static final RegistrySupplier<SoundEvent> REWARD_LEGENDARY = register("reward_legendary");

    private static RegistrySupplier<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("elvobex", name);
        // A variable-range event has no fixed range, so how far it is heard scales with its
        // playback volume.
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(id));
    }
}
