// Stand-in for Changed: RegisterComplexRenderersEvent, only the members this mod uses.
package net.ltxprogrammer.changed.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterComplexRenderersEvent extends Event {
    private final Map<EntityType<?>, Map<String, EntityRendererProvider<?>>> renderers;

    /** Collects the named renderers of each entity type into the map it was given. */
    public RegisterComplexRenderersEvent(Map<EntityType<?>, Map<String, EntityRendererProvider<?>>> renderers) {
        this.renderers = renderers;
    }

    public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, String name,
                                                          EntityRendererProvider<T> provider) {
        this.renderers.computeIfAbsent(type, key -> new HashMap<>()).put(name, provider);
    }
}
