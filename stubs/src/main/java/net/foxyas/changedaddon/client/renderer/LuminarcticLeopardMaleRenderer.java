// Stand-in for Changed Addon: LuminarcticLeopardMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardMaleEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LuminarcticLeopardMaleRenderer extends AdvancedHumanoidRenderer<LuminarcticLeopardMaleEntity, AdvancedHumanoidModel<LuminarcticLeopardMaleEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/luminarctic_leopard_male.png");

    public LuminarcticLeopardMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(LuminarcticLeopardMaleEntity entity) {
        return TEXTURE;
    }

    public void scale(LuminarcticLeopardMaleEntity entity, PoseStack pose, float partialTick) {
    }
}
