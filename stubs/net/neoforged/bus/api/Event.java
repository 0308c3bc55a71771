// Stand-in: NeoForge bus Event.
package net.neoforged.bus.api;

public abstract class Event {
}
