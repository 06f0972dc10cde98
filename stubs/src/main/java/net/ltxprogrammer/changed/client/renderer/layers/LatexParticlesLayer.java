// Stand-in for Changed: LatexParticlesLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class LatexParticlesLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private final M model;

    public LatexParticlesLayer(RenderLayerParent<T, M> parent, M model) {
        super(parent);
        this.model = model;
    }
}
