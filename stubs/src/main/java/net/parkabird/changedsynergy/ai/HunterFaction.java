// Stand-in for Changed Synergy: HunterFaction, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;

public class HunterFaction {
    public static HunterFaction of(EntityType<?> type) {
        return null;
    }

    public static boolean isAquatic(ChangedEntity body) {
        return false;
    }

    public static boolean isOrganicType(EntityType<?> type) {
        return false;
    }
}
