package com.elvobex.client;

import com.elvobex.client.screen.GachaEditorScreen;

import net.minecraft.client.Minecraft;

/**
 * Abre pantallas del cliente. Se referencia (method ref) desde ElvoBexClient.
 */
public final class ClientScreenOpener {
    private ClientScreenOpener() {
    }

    public static void openEditor(String json) {
        // Replaces whatever screen is open; it must run on the client thread.
        Minecraft.getInstance().setScreen(new GachaEditorScreen(json));
    }
}
