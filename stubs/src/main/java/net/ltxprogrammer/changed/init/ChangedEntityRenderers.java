// Stand-in for Changed: ChangedEntityRenderers, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import java.util.ArrayList;
import java.util.List;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class ChangedEntityRenderers {
    private static final List<EntityType<? extends ChangedEntity>> COPY_PLAYER_LAYERS = new ArrayList<>();

    public static <T extends ChangedEntity> void registerHumanoid(EntityRenderersEvent.RegisterRenderers event,
            EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        event.registerEntityRenderer(type, provider);
    }

    public static List<EntityType<? extends ChangedEntity>> getCopyPlayerLayers() {
        return COPY_PLAYER_LAYERS;
    }
}
