// Stand-in for Changed Addon: RenderHandsEventHandle, only the members this mod uses.
package net.foxyas.changedaddon.ability.handle;

import net.foxyas.changedaddon.ability.CarryAbilityInstance;
import net.minecraft.world.entity.Entity;

public class RenderHandsEventHandle {
    /** Both hands are drawn while carrying an entity whose type may be carried. */
    public static boolean shouldRenderBothHands(Entity carried) {
        return carried != null && carried.m_6095_().m_204039_(CarryAbilityInstance.CAN_CARRY);
    }
}
