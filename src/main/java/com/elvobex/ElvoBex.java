/*
 * Registers all of the mod's content, networking and event hooks from one common startup call
 * shared by every platform. init registers the sounds, blocks, items, block entities and creative
 * tabs in that order, then networking, then two event listeners. The reward config is not read
 * here: it is reloaded each time a server starts, so every new server session sees the current
 * file.
 */
package com.elvobex;

import com.elvobex.command.GachaCommand;
import com.elvobex.config.ConfigManager;
import com.elvobex.network.ModNetworking;
import com.elvobex.registry.ModBlockEntities;
import com.elvobex.registry.ModBlocks;
import com.elvobex.registry.ModCreativeTabs;
import com.elvobex.registry.ModItems;
import com.elvobex.registry.ModSounds;

import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Punto de entrada común (Architectury) de ElvoBex.
 */
public final class ElvoBex {
    /**
     * Namespace id of the mod; the logger below uses a separate display name.
     */
    public static final String MOD_ID = "elvobex";
    public static final Logger LOGGER = LoggerFactory.getLogger("ElvoBex");

    private ElvoBex() {
    }

    /** Inicialización común a todas las plataformas. */
    public static void init() {
        ModSounds.SOUNDS.register();
        ModBlocks.BLOCKS.register();
        ModItems.ITEMS.register();
        ModBlockEntities.BLOCK_ENTITIES.register();
        ModCreativeTabs.TABS.register();

        // Networking is registered after the deferred registries and before the event hooks.
        ModNetworking.register();

        // Cargar la configuración al arrancar el servidor.
        LifecycleEvent.SERVER_STARTING.register(server -> ConfigManager.load());

        // Comandos.
        CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) ->
                GachaCommand.register(dispatcher));

        LOGGER.info("ElvoBex inicializado");
    }
}
