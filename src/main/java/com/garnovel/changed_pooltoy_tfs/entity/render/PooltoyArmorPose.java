/*
 * Copies the pose of a base AdvancedHumanoidModel onto an armour model part by part, passing each
 * source part to the target's m_104315_. Limbs, head, torso, arms and legs are paired through the
 * model accessors. Tail joints are looked up by name under the torso, so a part or joint missing
 * from either model is skipped.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import net.ltxprogrammer.changed.client.animations.Limb;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public final class PooltoyArmorPose {
    private static final Limb[] LIMBS = Limb.values();
    private static final HumanoidArm[] ARMS = HumanoidArm.values();
    private static final String[] TAIL_JOINTS = { "Tail", "TailPrimary", "TailSecondary", "TailTertiary", "TailQuaternary" };

    private PooltoyArmorPose() {
    }

    public static void copy(AdvancedHumanoidModel<?> base, AdvancedHumanoidModel<?> armor) {
        for (Limb limb : LIMBS) {
            copyPart(base.getLimb(limb), armor.getLimb(limb));
        }

        copyPart(base.m_5585_(), armor.m_5585_());
        copyPart(base.getTorso(), armor.getTorso());
        copyTail(base.getTorso(), armor.getTorso());

        for (HumanoidArm arm : ARMS) {
            copyPart(base.m_102851_(arm), armor.m_102851_(arm));
            copyPart(base.getLeg(arm), armor.getLeg(arm));
        }
    }

    /**
     * Either part may be null when a model lacks it. Only that pair is then skipped.
     */
    private static void copyPart(ModelPart source, ModelPart target) {
        if (source == null || target == null) {
            return;
        }
        target.m_104315_(source);
    }

    /**
     * Each level tries all five names again, so a chain such as Tail under the torso and
     * TailPrimary under Tail is followed to any depth. A name is copied only if m_233562_ accepts
     * it on both parents.
     */
    private static void copyTail(ModelPart sourceParent, ModelPart targetParent) {
        if (sourceParent == null || targetParent == null) {
            return;
        }

        for (String jointName : TAIL_JOINTS) {
            if (!sourceParent.m_233562_(jointName) || !targetParent.m_233562_(jointName)) {
                continue;
            }

            ModelPart source = sourceParent.m_171324_(jointName);
            ModelPart target = targetParent.m_171324_(jointName);
            target.m_104315_(source);
            copyTail(source, target);
        }
    }
}
