// Stand-in for Minecraft 1.20.1: LivingEntityRenderer, only the members this mod uses.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>>
        extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    protected final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
        this.f_114477_ = shadowRadius;
    }

    public boolean m_115326_(RenderLayer<T, M> layer) {
        return f_115291_.add(layer);
    }

    @Override
    public M m_7200_() {
        return f_115290_;
    }

    // Keeps the calls the game's render makes into overridable parts (rotations, scale, render
    // type, model, layers); nothing is drawn.
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        float age = entity.f_19797_ + partialTick;
        this.m_7523_(entity, poseStack, age, entityYaw, partialTick);
        this.m_7546_(entity, poseStack, partialTick);
        this.f_115290_.m_6973_(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
        RenderType type = this.m_7225_(entity, !entity.m_20145_(), false, false);
        if (type != null) {
            this.f_115290_.m_7695_(poseStack, buffers.m_6299_(type), light, m_115338_(entity, 0.0F),
                    1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (RenderLayer<T, M> layer : f_115291_) {
            layer.m_6494_(poseStack, buffers, light, entity, 0.0F, 0.0F, partialTick, age, 0.0F, 0.0F);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffers, light);
    }

    protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
    }

    // Takes any LivingEntity, the parameter the game's compiled method has; subclasses typed to
    // one entity class cast and forward, as the mod's renderers do.
    protected void m_7546_(LivingEntity entity, PoseStack poseStack, float partialTick) {
    }

    /** The game's choice: the model's cut-out type for a visible body, a translucent one for a see-through body. */
    @SuppressWarnings("unchecked")
    protected RenderType m_7225_(LivingEntity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation texture = m_5478_((T) entity);
        if (texture == null) return null;
        if (translucent) return RenderType.m_110473_(texture);
        return bodyVisible ? RenderType.m_110458_(texture) : null;
    }

    public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
        return OverlayTexture.f_118083_;
    }
}
