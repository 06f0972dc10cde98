// Stand-in for Changed: HumanoidAnimator, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.animate;

public class HumanoidAnimator<T, U> {
    public static class AnimateStage {
    }
    public static class CameraAnimator<T, U> {
    }
}
