// Stand-in: NeoForge FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.*;

import net.neoforged.bus.api.*;

public class FMLClientSetupEvent extends Event {
    /**
     * Runs the work at once instead of queueing it as NeoForge does.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
