// Stand-in for Changed: AdvancedFeralModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class AdvancedFeralModel<T extends ChangedEntity> extends AdvancedHumanoidModel<T> {
    public AdvancedFeralModel(ModelPart root) {
        super(root);
    }
}
