// Stand-in for Changed Addon: FoxtaFoxyRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.FoxtaFoxyEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FoxtaFoxyRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/foxta_foxy.png");

    public FoxtaFoxyRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(FoxtaFoxyEntity entity) {
        return TEXTURE;
    }

    public void scale(FoxtaFoxyEntity entity, PoseStack pose, float partialTick) {
    }
}
