// Stand-in for Changed: HumanoidAnimator, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.animate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.ltxprogrammer.changed.client.CameraExtender;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;

public class HumanoidAnimator<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
    public final M entityModel;
    public float partialTicks;
    private final List<CameraAnimator<T, M>> cameraAnimators = new ArrayList<>();

    public HumanoidAnimator(M entityModel) {
        this.entityModel = entityModel;
    }

    public static <T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> HumanoidAnimator<T, M> of(M model) {
        return new HumanoidAnimator<>(model);
    }

    public HumanoidAnimator<T, M> addPreset(Consumer<HumanoidAnimator<T, M>> preset) {
        preset.accept(this);
        return this;
    }

    public HumanoidAnimator<T, M> addCameraAnimator(CameraAnimator<T, M> animator) {
        animator.core = this;
        this.cameraAnimators.add(animator);
        return this;
    }

    public void applyPropertyModel(AdvancedHumanoidModel<?> propertyModel) {
    }

    public void setupHand() {
    }

    /**
     * Empty in this stub, so only camera animators ever run; Changed poses the model through the
     * animators its presets add.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
    }

    public void setupCameraAnim(CameraExtender camera, T entity, float limbSwing, float limbSwingAmount,
                                float ageInTicks, float netHeadYaw, float headPitch) {
        for (CameraAnimator<T, M> animator : this.cameraAnimators) {
            animator.setupAnim(camera, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }

    public enum AnimateStage {
        FINAL
    }

    public static class CameraAnimator<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> {
        protected HumanoidAnimator<T, M> core;

        public boolean requiresViewBob() {
            return false;
        }

        public AnimateStage preferredStage() {
            return AnimateStage.FINAL;
        }

        public void setupAnim(CameraExtender camera, T entity, float limbSwing, float limbSwingAmount,
                              float ageInTicks, float netHeadYaw, float headPitch) {
        }
    }
}
