// Stand-in for Forge EventBus: IEventBus, only the members this mod uses.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Runs the listeners for the event; true when the event ends canceled. */
    boolean post(Event event);
}
