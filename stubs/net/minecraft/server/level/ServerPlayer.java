// Stand-in: Minecraft 1.21.1 ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;

import net.minecraft.commands.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

import standin.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    /**
     * Printed through Game.show here instead of being sent to the player's client.
     */
    public void sendSystemMessage(Component message) { Game.show("[chat] " + message.getString()); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(server, serverLevel(), position(), getPermissionLevel(), this, false);
    }
}
