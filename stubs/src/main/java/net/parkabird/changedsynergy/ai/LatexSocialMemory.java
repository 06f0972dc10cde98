// Stand-in for Changed Synergy: LatexSocialMemory, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.server.level.ServerPlayer;

public class LatexSocialMemory {
    public static boolean isSocialLatex(ChangedEntity body) {
        return false;
    }

    public static boolean isOrganic(ChangedEntity body) {
        return false;
    }

    public static boolean isBonded(ChangedEntity body, ServerPlayer player) {
        return false;
    }
}
