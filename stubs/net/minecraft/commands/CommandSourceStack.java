// Stand-in: Minecraft 1.21.1 CommandSourceStack, who runs a command, where, at what permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.*;

import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

import standin.*;

public record CommandSourceStack(MinecraftServer getServer, ServerLevel level, Vec3 position, int permissionLevel,
                                 Entity entity, boolean silent) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public CommandSourceStack withPermission(int level) { return new CommandSourceStack(getServer, this.level, position, level, entity, silent); }
    public CommandSourceStack withSuppressedOutput() { return new CommandSourceStack(getServer, level, position, permissionLevel, entity, true); }
    public CommandSourceStack withPosition(Vec3 to) { return new CommandSourceStack(getServer, level, to, permissionLevel, entity, silent); }
    public CommandSourceStack withLevel(ServerLevel to) { return new CommandSourceStack(getServer, to, position, permissionLevel, entity, silent); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) {
            return player;
        }
        // A literal English message here, where Minecraft uses a translatable one.
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** Shown in chat, as a failure is, unless the output is suppressed. */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { sendFailure(message.get()); }

    public void sendFailure(Component message) {
        if (!silent) {
            // Printed through Game.show with a [chat] prefix; Minecraft sends it to the source's
            // own output, in red.
            Game.show("[chat] " + message.getString());
        }
    }
}
