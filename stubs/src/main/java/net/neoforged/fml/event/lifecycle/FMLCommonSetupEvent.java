// Stand-in for NeoForge's FMLCommonSetupEvent (NeoForge is not served): work enqueued here runs after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        work.add(task);
        return CompletableFuture.completedFuture(null);
    }

    /** Runs the enqueued work, as the loader does once every mod's setup is posted. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
