// Stand-in for Changed: PooltoyWolfModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class PooltoyWolfModel<T extends ChangedEntity> extends AdvancedHumanoidModel<T> {
    public PooltoyWolfModel(ModelPart root) {
        super(root);
    }
}
