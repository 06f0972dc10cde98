/*
 * Exposes a setter for Particle's gravity field, so code outside the class can change a particle's
 * gravity after it is created.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.client.particle.Particle;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Particle.class)
public interface GasCloudParticleAccessor {
    @Accessor("gravity") void pooltoy$setGasGravity(float gravity);
}
