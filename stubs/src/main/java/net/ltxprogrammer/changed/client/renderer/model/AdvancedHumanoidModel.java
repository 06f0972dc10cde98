// Stand-in for Changed: AdvancedHumanoidModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.client.animations.Limb;
import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;

public class AdvancedHumanoidModel<T extends ChangedEntity> extends PlayerModel<T> {
    private final HumanoidAnimator<T, AdvancedHumanoidModel<T>> animator;

    public AdvancedHumanoidModel(ModelPart root) {
        super(root, false);
        this.animator = HumanoidAnimator.of(this);
    }

    public ModelPart getTorso() {
        return this.f_102810_;
    }

    public ModelPart getLeg(HumanoidArm leg) {
        return leg == HumanoidArm.LEFT ? this.f_102814_ : this.f_102813_;
    }

    public ModelPart getLimb(Limb limb) {
        switch (limb) {
            case LEFT_ARM: return this.m_102851_(HumanoidArm.LEFT);
            case RIGHT_ARM: return this.m_102851_(HumanoidArm.RIGHT);
            case LEFT_LEG: return this.getLeg(HumanoidArm.LEFT);
            case RIGHT_LEG: return this.getLeg(HumanoidArm.RIGHT);
            default: return null;
        }
    }

    public HumanoidAnimator<T, ?> getAnimator(T entity) {
        return this.animator;
    }

    public void setupHand(T entity) {
    }

    public void prepareMobModel(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    /**
     * Changed's models pose their parts here through the animator; this stub leaves them unposed.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
    }

    public void syncPropertyModel(T entity) {
    }

    public AdvancedHumanoidModel<T> preparePropertyModel(T entity) {
        this.syncPropertyModel(entity);
        return this;
    }
}
