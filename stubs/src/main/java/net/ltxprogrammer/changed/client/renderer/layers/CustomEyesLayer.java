// Stand-in for Changed: CustomEyesLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import java.util.function.Function;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

/**
 * Draws nothing in this stub; Changed's layer renders the eyes in these colours.
 */
public class CustomEyesLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private final Color3 sclera;
    private final Function<T, Color3> leftIris;
    private final Function<T, Color3> rightIris;

    public CustomEyesLayer(RenderLayerParent<T, M> parent, Color3 sclera, Function<T, Color3> leftIris,
                           Function<T, Color3> rightIris) {
        super(parent);
        this.sclera = sclera;
        this.leftIris = leftIris;
        this.rightIris = rightIris;
    }

    public static <T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> Builder<T, M> builder(
            RenderLayerParent<T, M> parent, EntityModelSet models) {
        return new Builder<>(parent);
    }

    public static <T extends ChangedEntity> Function<T, Color3> fixedColor(Color3 color) {
        return entity -> color;
    }

    public static class Builder<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
        private final RenderLayerParent<T, M> parent;
        private Color3 sclera;
        private Function<T, Color3> leftIris;
        private Function<T, Color3> rightIris;

        public Builder(RenderLayerParent<T, M> parent) {
            this.parent = parent;
        }

        public Builder<T, M> withSclera(Color3 sclera) {
            this.sclera = sclera;
            return this;
        }

        public Builder<T, M> withIris(Function<T, Color3> leftIris, Function<T, Color3> rightIris) {
            this.leftIris = leftIris;
            this.rightIris = rightIris;
            return this;
        }

        public CustomEyesLayer<T, M> build() {
            return new CustomEyesLayer<>(this.parent, this.sclera, this.leftIris, this.rightIris);
        }
    }
}
