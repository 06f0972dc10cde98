// Stand-in for Changed: ArmorLatexMaleCatModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class ArmorLatexMaleCatModel<T extends ChangedEntity> extends LatexHumanoidArmorModel<T, ArmorLatexMaleCatModel<T>> {
    public static final ArmorModelSet<ChangedEntity, ArmorLatexMaleCatModel<ChangedEntity>> MODEL_SET = new ArmorModelSet<>();

    public ArmorLatexMaleCatModel(ModelPart root) {
        super(root);
    }
}
