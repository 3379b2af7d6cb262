// Stand-in for Forge's IEventBus (Forge's event bus is not served).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    void register(Object target);

    /** Posts the event; true when a listener cancelled it. */
    boolean post(Event event);
}
