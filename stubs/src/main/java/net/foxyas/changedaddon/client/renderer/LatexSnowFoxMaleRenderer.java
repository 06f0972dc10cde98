// Stand-in for Changed Addon: LatexSnowFoxMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.LatexSnowFoxMaleEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LatexSnowFoxMaleRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/latex_snow_fox_male.png");

    public LatexSnowFoxMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(LatexSnowFoxMaleEntity entity) {
        return TEXTURE;
    }

    public void scale(LatexSnowFoxMaleEntity entity, PoseStack pose, float partialTick) {
    }
}
