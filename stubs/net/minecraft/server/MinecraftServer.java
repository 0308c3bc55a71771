// Stand-in: Minecraft 1.21.1 MinecraftServer.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.phys.*;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess() { };
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    public MinecraftServer(Path worldFolder) { this.overworld = new ServerLevel(this, worldFolder.resolve("data")); }
    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    public CommandSourceStack createCommandSourceStack() {
        // Placed at the origin; Minecraft uses the overworld spawn point.
        return new CommandSourceStack(this, overworld, Vec3.ZERO, 4, null, false);
    }

    /**
     * Ticks only the overworld.
     */
    public void tickServer() { overworld.tick(); }

    public void stopServer() throws IOException { overworld.getDataStorage().save(); }
}
