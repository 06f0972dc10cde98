// Stand-in for Minecraft 1.20.1: EntityRenderDispatcher, only the members this mod uses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.fml.loading.FMLLoader;

public class EntityRenderDispatcher {
    // Filled by whoever builds the renderers (the game does it on resource reload).
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    private EntityRendererProvider.Context context;

    /** A renderers' context whose model set is baked from the registered layer definitions. */
    public static EntityRendererProvider.Context bake() {
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        FMLLoader.LAYERS.forEach((location, definition) -> roots.put(location, definition.get()));
        return new EntityRendererProvider.Context(new EntityModelSet(roots));
    }

    /**
     * The renderer for the entity's type. The game builds one for every type from the registered
     * providers on resource reload; here each is built on first use, and players get the default
     * skin's renderer, built at load.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            if (context == null) context = bake();
            if (entity instanceof Player) return FMLLoader.SKINS.get("default");
            EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) FMLLoader.RENDERERS.get(type);
            return provider == null ? null : provider.create(context);
        });
    }
}
