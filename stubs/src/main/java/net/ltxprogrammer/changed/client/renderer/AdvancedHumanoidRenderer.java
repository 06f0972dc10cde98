// Stand-in for Changed: AdvancedHumanoidRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelSet;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Every render override in this stub only forwards to the vanilla living-entity renderer, and
 * armorModelSet is stored but never used to draw anything, whereas the Changed class builds armor
 * layers from its armor model set.
 */
public class AdvancedHumanoidRenderer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>>
        extends LivingEntityRenderer<T, M> {
    protected final ArmorModelSet<?, ?> armorModelSet;

    public AdvancedHumanoidRenderer(EntityRendererProvider.Context context, M model,
                                    ArmorModelSet<?, ?> armorModelSet, float shadowSize) {
        super(context, model, shadowSize);
        this.armorModelSet = armorModelSet;
    }

    public M getModel(T entity) {
        return this.m_7200_();
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, light);
    }

    @Override
    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTick);
    }

    // The compiled game class has both forms: the one typed to T, and the LivingEntity bridge that
    // casts and forwards to it.
    @Override
    @SuppressWarnings("unchecked")
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
        this.m_7546_((T) entity, poseStack, partialTick);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
        super.m_7546_(entity, poseStack, partialTick);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return this.m_7225_((T) entity, bodyVisible, translucent, glowing);
    }

    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return super.m_7225_(entity, bodyVisible, translucent, glowing);
    }
}
