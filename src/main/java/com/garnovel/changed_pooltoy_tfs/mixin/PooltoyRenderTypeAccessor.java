/*
 * Exposes the state field of RenderType's nested CompositeRenderType, which is named by string,
 * through pooltoy$state. The CompositeState it returns is what PooltoyRenderStateAccessor reads
 * next.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.client.renderer.RenderType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(targets = "net.minecraft.client.renderer.RenderType$CompositeRenderType")
public interface PooltoyRenderTypeAccessor {
    @Accessor("state")
    RenderType.CompositeState pooltoy$state();
}
