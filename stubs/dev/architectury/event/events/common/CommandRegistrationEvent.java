// Stand-in: Architectury CommandRegistrationEvent.
package dev.architectury.event.events.common;

import com.mojang.brigadier.*;

import dev.architectury.event.*;

import net.minecraft.commands.*;

public interface CommandRegistrationEvent {
    Event<CommandRegistrationEvent> EVENT = new Event<>(CommandRegistrationEvent.class);

    void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registry,
                  Commands.CommandSelection selection);
}
