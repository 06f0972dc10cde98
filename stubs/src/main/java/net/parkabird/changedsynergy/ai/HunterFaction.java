// Stand-in for Changed Synergy: HunterFaction, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.world.entity.EntityType;

public class HunterFaction {
    private static final java.util.Map<EntityType<?>, HunterFaction> FACTIONS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The faction a species hunts with: here one for each species. */
    public static HunterFaction of(EntityType<?> type) {
        return type == null ? null : FACTIONS.computeIfAbsent(type, t -> new HunterFaction());
    }

    public static boolean isAquatic(ChangedEntity body) {
        return false;
    }

    public static boolean isOrganicType(EntityType<?> type) {
        return false;
    }
}
