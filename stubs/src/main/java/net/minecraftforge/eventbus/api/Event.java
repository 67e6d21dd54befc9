// Stand-in for Forge's event: the event of net.neoforged:bus, with Forge's isCancelable.
package net.minecraftforge.eventbus.api;

public class Event extends net.neoforged.bus.api.Event {
    public boolean isCancelable() {
        return false;
    }
}
