// Stand-in for Changed: WornExoskeletonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.accessory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.ExoskeletonModel;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class WornExoskeletonRenderer {
    private final ExoskeletonModel model;

    public WornExoskeletonRenderer(ExoskeletonModel model) {
        this.model = model;
    }

    // The suit follows the wearer's pose; the mod wraps the matchWearersAnim call.
    public <T extends LivingEntity, M extends EntityModel<T>> void render(AccessorySlotContext<T> slotContext,
            ItemStack stack, PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource buffers, int light, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the pose is matched in this stub; Changed's renderer then draws the suit.
        this.model.matchWearersAnim(renderLayerParent.m_7200_(), stack);
    }
}
