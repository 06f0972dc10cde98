// Stand-in for Changed: LatexPartialLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import java.util.function.Function;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class LatexPartialLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private final M model;
    private final Function<T, ResourceLocation> textureFunction;

    public LatexPartialLayer(RenderLayerParent<T, M> parent, M model, Function<T, ResourceLocation> textureFunction) {
        super(parent);
        this.model = model;
        this.textureFunction = textureFunction;
    }

    public M getModel() {
        return this.model;
    }

    public Function<T, ResourceLocation> getTextureFunction() {
        return this.textureFunction;
    }

    public RenderType renderType(T entity) {
        return RenderType.m_110473_(this.textureFunction.apply(entity));
    }
}
