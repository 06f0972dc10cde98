/*
 * Exposes the textureState field of RenderType.CompositeState, typed as EmptyTextureStateShard,
 * through pooltoy$texture. It is the middle step between PooltoyRenderTypeAccessor and
 * PooltoyTextureStateAccessor.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(RenderType.CompositeState.class)
public interface PooltoyRenderStateAccessor {
    @Accessor("textureState")
    RenderStateShard.EmptyTextureStateShard pooltoy$texture();
}
