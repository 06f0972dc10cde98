// Stand-in for Changed: TransfurCapeLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class TransfurCapeLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    public TransfurCapeLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    public static <T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> TransfurCapeLayer<T, M> normalCape(
            RenderLayerParent<T, M> parent, EntityModelSet models) {
        return new TransfurCapeLayer<>(parent);
    }
}
