// Stand-in for Changed Synergy: CreatureSocialProfile, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

import net.ltxprogrammer.changed.entity.ChangedEntity;

public class CreatureSocialProfile {
    public enum Kind {
        NONE
    }

    public static Kind of(ChangedEntity body) {
        return Kind.NONE;
    }

    public static boolean allowsSynergySystems(ChangedEntity body) {
        return false;
    }
}
