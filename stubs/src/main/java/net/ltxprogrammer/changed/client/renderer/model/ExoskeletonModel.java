// Stand-in for Changed: ExoskeletonModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.item.ItemStack;

public class ExoskeletonModel {
    private final ModelPart Head;
    private final ModelPart Torso;
    private final ModelPart LeftArm;
    private final ModelPart RightArm;
    private final ModelPart LeftLeg;
    private final ModelPart RightLeg;

    public ExoskeletonModel(ModelPart root) {
        this.Head = root.m_171324_("Head");
        this.Torso = root.m_171324_("Torso");
        this.LeftArm = root.m_171324_("LeftArm");
        this.RightArm = root.m_171324_("RightArm");
        this.LeftLeg = root.m_171324_("LeftLeg");
        this.RightLeg = root.m_171324_("RightLeg");
    }

    /**
     * Empty in this stub; Changed copies the wearer model's part poses onto the suit.
     */
    public void matchWearersAnim(EntityModel<?> wearerModel, ItemStack stack) {
    }
}
