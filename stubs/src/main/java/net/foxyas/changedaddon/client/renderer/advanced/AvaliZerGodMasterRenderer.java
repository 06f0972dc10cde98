// Stand-in for Changed Addon: AvaliZerGodMasterRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.advanced.AvaliZerGodMasterEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class AvaliZerGodMasterRenderer extends AdvancedHumanoidRenderer<AvaliZerGodMasterEntity, AdvancedHumanoidModel<AvaliZerGodMasterEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/avali_zer_god_master.png");

    public AvaliZerGodMasterRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(AvaliZerGodMasterEntity entity) {
        return TEXTURE;
    }

    public void scale(AvaliZerGodMasterEntity entity, PoseStack pose, float partialTick) {
    }
}
