// Stand-in: NeoForge IEventBus.
package net.neoforged.bus.api;

import java.util.function.*;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);
    <T extends Event> T post(T event);
}
