// Stand-in for Changed Addon: ReynRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.ReynEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ReynRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/reyn.png");

    public ReynRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(ReynEntity entity) {
        return TEXTURE;
    }

    public void scale(ReynEntity entity, PoseStack pose, float partialTick) {
    }
}
