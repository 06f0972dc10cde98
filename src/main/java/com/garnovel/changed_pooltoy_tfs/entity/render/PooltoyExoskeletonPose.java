/*
 * Single-method contract that takes an AdvancedHumanoidModel body. Each implementer decides what
 * pooltoy$matchBody does with it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;

public interface PooltoyExoskeletonPose {
    void pooltoy$matchBody(AdvancedHumanoidModel<?> body);
}
