/*
 * Extends the partial latex layer for the dark pooltoy wolf partial entity and its model, changing
 * only how the texture is drawn. The constructor passes renderer, model and texture straight to
 * the parent.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.entity.model.dark_pooltoy_wolf_partial_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.dark_pooltoy_wolf_partial;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class TransparentLatexPartialLayer extends LatexPartialLayer<dark_pooltoy_wolf_partial, dark_pooltoy_wolf_partial_model> {
    public TransparentLatexPartialLayer(AdvancedHumanoidRenderer<dark_pooltoy_wolf_partial, dark_pooltoy_wolf_partial_model> renderer, dark_pooltoy_wolf_partial_model model, ResourceLocation latexTexture) {
        super(renderer, model, latexTexture);
    }

    @Override
    protected RenderType getRenderType(ResourceLocation texture) {
        return RenderType.m_110473_(texture);
    }
}
