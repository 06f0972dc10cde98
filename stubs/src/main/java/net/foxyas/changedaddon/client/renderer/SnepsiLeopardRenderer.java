// Stand-in for Changed Addon: SnepsiLeopardRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.SnepsiLeopardEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SnepsiLeopardRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/snepsi_leopard.png");

    public SnepsiLeopardRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(SnepsiLeopardEntity entity) {
        return TEXTURE;
    }

    public void scale(SnepsiLeopardEntity entity, PoseStack pose, float partialTick) {
    }
}
