// Stand-in for Changed: TransfurAnimator, only the members this mod uses.
package net.ltxprogrammer.changed.client.tfanimations;

import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class TransfurAnimator {
    private static boolean capturing;

    public static boolean isCapturing() {
        return capturing;
    }

    public static boolean isLayerAllowed(RenderLayer<?, ?> layer) {
        return false;
    }
}
