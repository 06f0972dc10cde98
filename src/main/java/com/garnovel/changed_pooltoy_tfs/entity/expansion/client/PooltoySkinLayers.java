/*
 * Classifies render layers and render types by their names alone. isSkin walks a layer's class
 * chain looking for known name fragments, and isEmissive inspects the text form of a render type.
 * translucent rebuilds a non-emissive render type around its own texture location, which it reads
 * through the mixin accessor interfaces.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.garnovel.changed_pooltoy_tfs.mixin.PooltoyRenderStateAccessor;
import com.garnovel.changed_pooltoy_tfs.mixin.PooltoyRenderTypeAccessor;
import com.garnovel.changed_pooltoy_tfs.mixin.PooltoyTextureStateAccessor;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** Name-based classification for renderers that do not share a common skin-layer base class. */
public final class PooltoySkinLayers {
    private PooltoySkinLayers() { }

    /**
     * Checks the class itself and then each superclass, most specific first, and returns false if
     * no level matches. At each level the exclusion fragments are tested before the inclusion
     * ones. So GlowCoatLayer is not skin, and a subclass whose name contains Eyes is excluded even
     * if it extends LatexTranslucentLayer. The layer must be non-null.
     */
    public static boolean isSkin(Object layer) {
        Class<?> type = layer.getClass();
        while (type != null) {
            String name = type.getSimpleName();
            if (name.contains("Eyes") || name.contains("Clothes") || name.contains("Outline") ||
                    name.contains("Display") || name.contains("Emissive") ||
                    name.contains("Glow") || name.contains("Flicker")) return false;
            if (name.equals("LatexTranslucentLayer") || name.contains("CoatLayer") ||
                    name.contains("HairColorLayer") || name.contains("AvaliColorsLayer") ||
                    name.contains("ConditionalCustomLayers") || name.equals("BloodLayer")) return true;
            type = type.getSuperclass();
        }
        return false;
    }

    public static boolean isEmissive(RenderType type) {
        // Only the text before the first colon is tested, in lowercase. For example,
        // "Entity_Glow:x" yields "entity_glow" and counts as emissive. A string with no colon is
        // tested whole.
        String name = type.toString().split(":", 2)[0].toLowerCase(Locale.ROOT);
        return name.contains("eyes") || name.contains("emissive") ||
                name.contains("glow") || name.contains("energy_swirl");
    }

    public static RenderType translucent(RenderType type) {
        // Emissive and outline types come back unchanged. So does a type that lacks the accessor
        // mixin, and one with no texture location, through the orElse below.
        if (isEmissive(type) || type.toString().startsWith("outline")) return type;
        if (!(type instanceof PooltoyRenderTypeAccessor render)) return type;
        var state = ((PooltoyRenderStateAccessor) (Object) render.pooltoy$state()).pooltoy$texture();
        Optional<ResourceLocation> texture = ((PooltoyTextureStateAccessor) state).pooltoy$textureLocation();
        return texture.map(RenderType::m_110473_).orElse(type);
    }
}
