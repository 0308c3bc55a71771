// Stand-in: Minecraft 1.21.1 Commands, the server's dispatcher; the stand-in's vanilla /give runs beside it.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.commands.*;

public class Commands {
    /**
     * Starts empty, unlike Minecraft's, which registers the vanilla commands when built; only
     * /give is handled, outside the dispatcher.
     */
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            if (line.startsWith("give ") && source.hasPermission(2)) {
                GiveCommand.give(source, line.substring(5));
            } else {
                dispatcher.execute(line, source);
            }
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    public enum CommandSelection { ALL, DEDICATED, INTEGRATED }
}
