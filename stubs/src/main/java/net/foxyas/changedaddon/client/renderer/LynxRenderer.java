// Stand-in for Changed Addon: LynxRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.LynxEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LynxRenderer extends AdvancedHumanoidRenderer<LynxEntity, AdvancedHumanoidModel<LynxEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/lynx.png");

    public LynxRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(LynxEntity entity) {
        return TEXTURE;
    }

    public void scale(LynxEntity entity, PoseStack pose, float partialTick) {
    }
}
