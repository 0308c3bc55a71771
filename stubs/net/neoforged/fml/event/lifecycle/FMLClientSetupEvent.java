// Stand-in: NeoForge FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.*;

import net.neoforged.bus.api.*;

public class FMLClientSetupEvent extends Event {
    /** Runs the work on the main thread; the stand-in has only that one. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
