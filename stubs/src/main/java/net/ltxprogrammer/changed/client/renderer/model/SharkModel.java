// Stand-in for Changed: SharkModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class SharkModel<T extends ChangedEntity> extends AdvancedHumanoidModel<T> {
    private final ModelPart abdomen;

    public SharkModel(ModelPart root) {
        super(root);
        this.abdomen = root.m_233562_("Abdomen") ? root.m_171324_("Abdomen") : this.getTorso();
    }

    public ModelPart getAbdomen() {
        return this.abdomen;
    }
}
