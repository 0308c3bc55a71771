package com.elvobex.neoforge;

import com.elvobex.ElvoBex;
import com.elvobex.client.ElvoBexClient;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/** Entrada NeoForge: inicia la parte común y, en el cliente, la parte de cliente. */
@Mod(ElvoBex.MOD_ID)
public final class ElvoBexNeoForge {
    public ElvoBexNeoForge(IEventBus modBus) {
        // Common init runs at construction. enqueueWork runs client init later on the main thread.
        ElvoBex.init();
        // Con los registros ya llenos.
        modBus.addListener(FMLClientSetupEvent.class, event -> event.enqueueWork(ElvoBexClient::init));
    }
}
