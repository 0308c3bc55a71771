package com.elvobex.client;

import com.elvobex.Tier;
import com.elvobex.network.ModNetworking;
import com.elvobex.registry.ModBlocks;

import dev.architectury.registry.client.rendering.RenderTypeRegistry;

import net.minecraft.client.renderer.RenderType;

/**
 * Inicialización exclusiva del cliente.
 */
public final class ElvoBexClient {
    private ElvoBexClient() {
    }

    public static void init() {
        // Apertura de la pantalla del editor en el cliente.
        ModNetworking.editorOpener = ClientScreenOpener::openEditor;
        // Máquina gacha: translúcida.
        RenderTypeRegistry.register(RenderType.translucent(), ModBlocks.GACHA_MACHINE.get());
        // Bolas gacha: cutout.
        RenderType cutout = RenderType.cutout();
        // Every tier, RAINBOW included, has a ball block that needs cutout rendering.
        for (Tier tier : Tier.values()) {
            RenderTypeRegistry.register(cutout, ModBlocks.GACHA_BALLS.get(tier).get());
        }
    }
}
