/*
 * Gives every LivingEntity a one-way popped flag through PopDeathState. Once pooltoy$finishPop has
 * set the flag, every later setHealth call is rewritten to 0, so no healing can bring the entity
 * back.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.PopDeathState;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public abstract class PooltoyPopHealthMixin implements PopDeathState {
    @Unique private boolean pooltoy$popped;

    @Override
    public boolean pooltoy$finishPop() {
        // Returns true only on the first call and false on every later one, so callers can run
        // their pop handling exactly once per entity.
        if (pooltoy$popped) return false;
        pooltoy$popped = true;
        return true;
    }

    @ModifyVariable(method = "setHealth", at = @At("HEAD"), argsOnly = true)
    private float pooltoy$preventRevival(float health) {
        // Rewrites the argument before setHealth uses it, so even a call asking for full health
        // stores 0.
        return pooltoy$popped ? 0.0F : health;
    }
}
