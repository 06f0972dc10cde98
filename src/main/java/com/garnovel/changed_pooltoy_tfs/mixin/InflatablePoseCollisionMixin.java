/*
 * Decides whether an inflated entity may switch pose by testing a resized bounding box against the
 * world. Entities that are not InflatableEntity, or whose InflationSize.scale is exactly 1.0, keep
 * the vanilla check. Otherwise the new pose's dimensions are passed through
 * InflationSize.dimensions and the resulting box is placed where the entity stands now.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class InflatablePoseCollisionMixin {
    @Inject(method = "canEnterPose", at = @At("HEAD"), cancellable = true)
    private void changed_pooltoy$inflatedCanEnterPose(Pose pose, CallbackInfoReturnable<Boolean> cir) {
        Entity self = (Entity) (Object) this;
        if (!(self instanceof InflatableEntity)) return;
        // Only an exact 1.0 skips the test; any other scale, above or below, gets the custom
        // check.
        if (InflationSize.scale(self) == 1.0F) return;
        EntityDimensions desired = InflationSize.dimensions(self, self.m_6972_(pose));
        AABB current = self.m_20191_();
        // The candidate takes x and z from m_82399_ of the current box and y from f_82289_, so it
        // is anchored at the entity's present position.
        AABB candidate = desired.m_20384_(current.m_82399_().f_82479_,
                current.f_82289_, current.m_82399_().f_82481_);
        // The candidate gets a 1.0E-7 margin through m_82406_ before the world test; the test's
        // result is returned either way, so the vanilla check is skipped.
        cir.setReturnValue(self.m_9236_().m_45756_(self, candidate.m_82406_(1.0E-7)));
    }
}
