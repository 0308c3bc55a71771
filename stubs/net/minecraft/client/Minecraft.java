// Stand-in: Minecraft 1.21.1 client.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.server.*;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final ClientLevel level;
    public final LocalPlayer player;
    public Screen screen;
    private final MinecraftServer singleplayerServer;

    public Minecraft(MinecraftServer singleplayerServer, ClientLevel level, LocalPlayer player) {
        this.singleplayerServer = singleplayerServer;
        this.level = level;
        this.player = player;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // The size is fixed at 480 by 270 here; Minecraft uses the window's scaled size.
        if (screen != null) { screen.init(this, 480, 270); }
    }
}
