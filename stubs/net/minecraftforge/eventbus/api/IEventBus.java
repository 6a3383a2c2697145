// Stand-in for the event bus, a type only.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
