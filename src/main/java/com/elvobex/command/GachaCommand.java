/*
 * Registers /gacha editor for sources with permission level 2 or higher. Running it sends the
 * current config JSON to the caller's client through ModNetworking.openEditor.
 */
package com.elvobex.command;

import com.elvobex.network.ModNetworking;
import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/** /gacha editor (operadores): abre el editor de la config en el cliente. */
public final class GachaCommand {
    /**
     * Holds only static registration, so it is never instantiated.
     */
    private GachaCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("gacha")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("editor").executes(context -> {
                    // getPlayerOrException fails the command when the source is not a player, such
                    // as the server console.
                    ModNetworking.openEditor(context.getSource().getPlayerOrException());
                    return Command.SINGLE_SUCCESS;
                })));
    }
}
