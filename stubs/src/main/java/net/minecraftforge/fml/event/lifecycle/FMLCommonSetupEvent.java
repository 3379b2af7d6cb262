// Stand-in for Forge's FMLCommonSetupEvent (Forge is not served): work enqueued here runs after the event, on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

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
