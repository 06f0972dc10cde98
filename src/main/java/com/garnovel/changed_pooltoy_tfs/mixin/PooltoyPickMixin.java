/*
 * Takes over Entity.pick for an inflated pooltoy local player with a ray cast from the client's
 * Camera. It finds the block hit, collects entities near the ray, keeps the nearest one the ray
 * crosses within reach, and returns that entity if it is no farther than the block. For any other
 * entity or state the early returns let the normal pick run, because only setReturnValue cancels
 * it.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class PooltoyPickMixin {

    @Inject(
            method = "pick",
            at = @At("HEAD"),
            cancellable = true
    )
    private void changed_pooltoy$fixPooltoyPick(
            double reach,
            float partialTick,
            boolean hitFluids,
            CallbackInfoReturnable<HitResult> cir
    ) {
        Entity self = (Entity) (Object) this;

        if (!(self instanceof LocalPlayer player)) {
            return;
        }

        if (!pooltoy_checker.isPooltoy(player)) {
            return;
        }

        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        int inflation = inflatable.changed_pooltoy$getInflation();

        if (inflation <= 0) {
            return;
        }

        // The ray's origin and direction come from the camera rather than from the entity itself,
        // so the ray follows the view the player sees.
        Minecraft minecraft = Minecraft.m_91087_();
        Camera camera = minecraft.f_91063_.m_109153_();

        Vec3 start = camera.m_90583_();

        Vector3f lookVector = camera.m_253058_();

        Vec3 look = new Vec3(
                lookVector.x(),
                lookVector.y(),
                lookVector.z()
        );

        Vec3 end = start.m_82549_(look.m_82490_(reach));

        HitResult blockHit = player.m_9236_().m_45547_(
                new ClipContext(
                        start,
                        end,
                        ClipContext.Block.OUTLINE,
                        hitFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE,
                        player
                )
        );

        double blockDistanceSquared = start.m_82557_(blockHit.m_82450_());

        // Candidates come only from this box, built from the player's bounds, the look scaled by
        // reach and a 1.0 margin; entities outside it are never tested.
        AABB rayBounds = player.m_20191_()
                .m_82369_(look.m_82490_(reach))
                .m_82400_(1.0D);

        Entity bestEntity = null;
        // Starting the best value at reach squared drops any entity beyond reach: with reach 4.5
        // the limit is 20.25, so a hit at squared distance 25 is skipped.
        double bestDistanceSquared = reach * reach;

        // The filter excludes the player itself, and m_6087_ must also hold for an entity to be
        // considered.
        List<Entity> entities = player.m_9236_().m_6249_(
                player,
                rayBounds,
                entity -> entity.m_6087_() && entity != player
        );

        for (Entity entity : entities) {
            AABB entityBounds = entity.m_20191_().m_82400_(entity.m_6143_());

            Optional<Vec3> entityHit = entityBounds.m_82371_(start, end);

            if (entityHit.isPresent()) {
                double entityDistanceSquared = start.m_82557_(entityHit.get());

                if (entityDistanceSquared < bestDistanceSquared) {
                    bestDistanceSquared = entityDistanceSquared;
                    bestEntity = entity;
                }
            }
        }

        // Ties go to the entity: if an entity and a block are both at squared distance 9.0, the
        // entity is returned because the test is <=.
        if (bestEntity != null && bestDistanceSquared <= blockDistanceSquared) {
            HitResult entityHit = new EntityHitResult(
                    bestEntity,
                    start.m_82549_(look.m_82490_(Math.sqrt(bestDistanceSquared)))
            );

            cir.setReturnValue(entityHit);
            return;
        }

        cir.setReturnValue(blockHit);
    }
}
