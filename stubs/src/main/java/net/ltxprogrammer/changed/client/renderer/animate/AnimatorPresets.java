// Stand-in for Changed: AnimatorPresets, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.animate;

import java.util.function.Consumer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class AnimatorPresets {
    public static <T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> Consumer<HumanoidAnimator<T, M>> humanLike(
            ModelPart head, ModelPart torso, ModelPart leftArm, ModelPart rightArm, ModelPart leftLeg, ModelPart rightLeg) {
        // Adds nothing here; Changed's preset registers humanoid animators.
        return animator -> {
        };
    }
}
