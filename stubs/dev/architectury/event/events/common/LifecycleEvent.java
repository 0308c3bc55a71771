// Stand-in: Architectury LifecycleEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.*;

import net.minecraft.server.*;

public interface LifecycleEvent {
    Event<ServerState> SERVER_STARTING = new Event<>(ServerState.class);

    interface ServerState {
        void stateChanged(MinecraftServer server);
    }
}
