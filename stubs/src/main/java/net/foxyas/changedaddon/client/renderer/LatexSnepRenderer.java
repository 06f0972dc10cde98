// Stand-in for Changed Addon: LatexSnepRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LatexSnepRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/latex_snep.png");

    public LatexSnepRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(LatexSnepEntity entity) {
        return TEXTURE;
    }

    public void scale(LatexSnepEntity entity, PoseStack pose, float partialTick) {
    }
}
