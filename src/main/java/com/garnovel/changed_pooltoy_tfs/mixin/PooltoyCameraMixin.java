/*
 * Runs after Camera.setup has placed the camera and applies the same gate as the other pooltoy
 * mixins: the viewed entity must be the local client player, a pooltoy, an InflatableEntity and
 * inflated above zero. Passing the gate leaves the camera where setup put it.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.client.Camera;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Camera.class)
public abstract class PooltoyCameraMixin {

    /**
     * Shadow binding to the Camera method of this name that takes three doubles, so the mixin body
     * can call it on the target camera.
     */
    @Shadow
    protected abstract void m_90584_(double x, double y, double z);

    @Inject(
            method = "setup",
            at = @At("TAIL")
    )
    private void changed_pooltoy$camera(
            BlockGetter level,
            Entity entity,
            boolean detached,
            boolean mirrored,
            float partialTick,
            CallbackInfo ci
    ) {
        // Any other viewed entity, including remote players, returns here, so only the local
        // player's own view is considered.
        if (!(entity instanceof LocalPlayer player)) {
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

        // Camera.setup already places the camera at m_20192_(), which PooltoySizeEvents scaled
        // with inflation; adding eyeHeight * (scale - 1) again raised it twice.
    }
}
