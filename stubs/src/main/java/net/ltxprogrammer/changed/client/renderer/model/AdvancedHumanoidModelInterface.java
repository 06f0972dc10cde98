// Stand-in for Changed: AdvancedHumanoidModelInterface, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public interface AdvancedHumanoidModelInterface<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
    ModelPart getTorso();

    ModelPart getLeg(HumanoidArm leg);

    HumanoidAnimator<T, M> getAnimator(T entity);

    void setupHand(T entity);
}
