// Stand-in for Changed Synergy: NativeRoleplayService, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

public class NativeRoleplayService {
    /** Builds the line a creature says to a listener. */
    public static Component speak(LivingEntity body, ServerPlayer listener, String text) {
        String bounded = text == null ? "" : text;
        Component line = Component.m_237113_(bounded);
        return line;
    }
}
