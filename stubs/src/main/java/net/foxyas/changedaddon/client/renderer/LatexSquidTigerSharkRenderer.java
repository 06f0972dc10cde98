// Stand-in for Changed Addon: LatexSquidTigerSharkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.advanced.LatexSquidTigerSharkEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LatexSquidTigerSharkRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/latex_squid_tiger_shark.png");

    public LatexSquidTigerSharkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(LatexSquidTigerSharkEntity entity) {
        return TEXTURE;
    }

    public void scale(LatexSquidTigerSharkEntity entity, PoseStack pose, float partialTick) {
    }
}
