/*
 * Scales a living entity's drawn body by its inflation size, just before the renderer's own scale
 * call. The scale comes from InflationSize for the drawn entity, while the box and expected
 * dimensions come from the gameplay entity that PooltoyIdentity resolves. Above a scale of 1.0,
 * each axis is cut by how much of the expected size the real box reached, so a body whose box is
 * held back is drawn to match.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.GasValveClient;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererInflationMixin {
    /** Brackets the entity's rendering, so a valve drawn inside it is captured as its gas outlet. */
    @Inject(method = "render", at = @At("HEAD"))
    private void changed_pooltoy$beginValveCapture(LivingEntity entity, float yaw, float partialTick, PoseStack poseStack,
                                                   MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        GasValveClient.begin(entity, partialTick, poseStack);
    }

    @Inject(method = "render", at = @At("RETURN"))
    private void changed_pooltoy$endValveCapture(LivingEntity entity, float yaw, float partialTick, PoseStack poseStack,
                                                 MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        GasValveClient.end(entity);
    }

    /**
     * Runs before the scale call, so this scaling composes with whatever that call applies
     * afterwards.
     */
    @Inject(method = "render", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/entity/LivingEntityRenderer;scale(Lnet/minecraft/world/entity/LivingEntity;Lcom/mojang/blaze3d/vertex/PoseStack;F)V"))
    private void changed_pooltoy$scaleBody(LivingEntity entity, float yaw, float partialTick, PoseStack poseStack,
                                           MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        float scale = InflationSize.scale(entity);
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity);
        EntityDimensions desired = InflationSize.dimensions(owner, InflationSize.baseDimensions(owner));
        AABB box = owner.m_20191_();
        // The box measure divided by the desired one, bounded to 0.1–1.0; for example, 1.2 against
        // 1.8 gives about 0.67, so a scale of 3.0 draws at 2.0.
        float horizontal = scale > 1.0F ? Mth.m_14036_((float) box.m_82362_() / desired.f_20377_, 0.1F, 1.0F) : 1.0F;
        float vertical = scale > 1.0F ? Mth.m_14036_((float) box.m_82376_() / desired.f_20378_, 0.1F, 1.0F) : 1.0F;
        // x and z share the horizontal factor and y uses the vertical one; at a scale of 1.0 or
        // below both factors are 1.0, so the plain scale applies.
        poseStack.m_85841_(scale * horizontal, scale * vertical, scale * horizontal);
    }
}
