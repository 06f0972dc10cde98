/*
 * Makes the cutoutTexture method of RenderStateShard.EmptyTextureStateShard callable as
 * pooltoy$textureLocation, returning its Optional<ResourceLocation>. It is the last step after the
 * render-type and render-state accessors reach a texture shard.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import java.util.Optional;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RenderStateShard.EmptyTextureStateShard.class)
public interface PooltoyTextureStateAccessor {
    @Invoker("cutoutTexture")
    Optional<ResourceLocation> pooltoy$textureLocation();
}
