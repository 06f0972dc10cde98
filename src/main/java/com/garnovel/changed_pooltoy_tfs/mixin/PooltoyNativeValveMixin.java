/*
 * After PooltoyWolfModel is built, this replaces the cube list of the root's Torso part with a
 * copy. The copy leaves out any cube whose five checked fields exactly equal -1, 1, 8, 10 and
 * -3.25, and all other cubes stay in order.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.ltxprogrammer.changed.client.renderer.model.PooltoyWolfModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PooltoyWolfModel.class, remap = false)
public abstract class PooltoyNativeValveMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void pooltoy$replaceNativeValve(ModelPart root, CallbackInfo ci) {
        PooltoyModelPartAccessor torso = (PooltoyModelPartAccessor) root.m_171324_("Torso");
        // Stream.toList returns an unmodifiable list, and the match uses exact float equality, so
        // a cube that differs in any of the five checked fields is kept.
        torso.pooltoy$setCubes(torso.pooltoy$getCubes().stream()
                .filter(c -> !(c.f_104335_ == -1.0F && c.f_104338_ == 1.0F
                        && c.f_104336_ == 8.0F && c.f_104339_ == 10.0F
                        && c.f_104337_ == -3.25F)).toList());
    }
}
