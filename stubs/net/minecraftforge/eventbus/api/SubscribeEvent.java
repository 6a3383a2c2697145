// Stand-in for the handler mark.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
