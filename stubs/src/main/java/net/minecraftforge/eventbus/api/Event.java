// Stand-in for Forge's event base (Forge's event bus is not served); it is an event of the served NeoForge bus,
// which the stand-in Forge bus hands on to.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
