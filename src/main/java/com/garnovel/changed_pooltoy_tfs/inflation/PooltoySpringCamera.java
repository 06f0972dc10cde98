/*
 * Gives pooltoy forms a small vertical camera bob driven by the form's simulated spring. install
 * adds a SpringAnimator to a humanoid animator, and each frame the animator asks offset for a
 * shift and moves the camera position by it. The offset is zero for non-pooltoys or while
 * Vivecraft reports VR running, and the camera is then left untouched.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.client.CameraExtender;
import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.PooltoyWolfModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraftforge.fml.ModList;

import org.vivecraft.client_vr.VRState;

/** Adds a subtle spring-physics bob to the camera for pooltoy forms. Registers only on
 *  non-PooltoyWolfModel models and disables itself when Vivecraft is running. */
public final class PooltoySpringCamera {
    public static void install(HumanoidAnimator<?, ?> animator) {
        if (!((Object) animator.entityModel instanceof PooltoyWolfModel)) {
            animator.addCameraAnimator(new SpringAnimator<>());
        }
    }

    private static float offset(ChangedEntity form, float partialTick) {
        if (pooltoy_checker.isPooltoy(form) && !vrRunning()) {
            // Scales the spring by -0.125, so it moves against the spring at an eighth of its
            // size. For example, a spring value of 0.4 lowers the camera by 0.05.
            return form.getSimulatedSpring(SpringType.MODERATE_STRONG,
                    SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        }
        return 0.0F;
    }

    /** Camera animator that shifts the camera vertically by the form's spring offset. */
    public static final class SpringAnimator<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends HumanoidAnimator.CameraAnimator<T, M> {
        @Override
        public boolean requiresViewBob() {
            return true;
        }

        @Override
        public HumanoidAnimator.AnimateStage preferredStage() {
            return HumanoidAnimator.AnimateStage.FINAL;
        }

        @Override
        public void setupAnim(CameraExtender camera, T form, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
            float offset = offset(form, core.partialTicks);
            // A zero offset skips the position write entirely.
            if (offset != 0.0F) {
                camera.setCameraPosition(camera.getCameraPosition().m_82520_(0.0, offset, 0.0));
            }
        }
    }

    private static boolean vrRunning() {
        // The loaded check short-circuits first, so VivecraftState, and through it VRState, is
        // only reached when Vivecraft is present.
        return ModList.get().isLoaded("vivecraft") && VivecraftState.running();
    }

    /** Vivecraft is optional; isolate its state class so this code can be called only when loaded. */
    private static final class VivecraftState {
        private static boolean running() {
            return VRState.VR_RUNNING;
        }
    }

    private PooltoySpringCamera() {}
}
