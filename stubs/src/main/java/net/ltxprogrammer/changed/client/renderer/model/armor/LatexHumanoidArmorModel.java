// Stand-in for Changed: LatexHumanoidArmorModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model.armor;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class LatexHumanoidArmorModel<T extends ChangedEntity, M extends LatexHumanoidArmorModel<T, M>>
        extends AdvancedHumanoidModel<T> {
    protected EquipmentSlot visibleSlot;

    public LatexHumanoidArmorModel(ModelPart root) {
        super(root);
    }

    public void prepareVisibility(EquipmentSlot slot, ItemStack stack) {
        // Only records the slot; Changed also shows just the parts for that slot.
        this.visibleSlot = slot;
    }
}
