// Stand-in for Changed: ChangedEntityRenderers, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import java.util.ArrayList;
import java.util.List;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ChangedEntityRenderers {
    private static final List<EntityType<? extends ChangedEntity>> COPY_PLAYER_LAYERS = new ArrayList<>();

    public static <T extends ChangedEntity> void registerHumanoid(EntityRenderersEvent.RegisterRenderers event,
            EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        event.registerEntityRenderer(type, provider);
    }

    public static List<EntityType<? extends ChangedEntity>> getCopyPlayerLayers() {
        return COPY_PLAYER_LAYERS;
    }

    /** Changed's own forms: each is drawn by a plain humanoid renderer with its texture. */
    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // This stub builds the same 64 by 64 humanoid model for every entity type in the changed
        // namespace, reading each texture from changed:textures/<entity path>.png, whereas Changed
        // registers a dedicated renderer and model class for each of its forms.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(type);
            if (!id.m_135827_().equals("changed")) continue;
            ResourceLocation texture = new ResourceLocation("changed", "textures/" + id.m_135815_() + ".png");
            event.registerEntityRenderer((EntityType<ChangedEntity>) type, context -> new AdvancedHumanoidRenderer<>(context,
                    new AdvancedHumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()),
                    null, 0.5F) {
                @Override
                public ResourceLocation m_5478_(ChangedEntity entity) {
                    return texture;
                }
            });
        }
    }
}
