// Stand-in for Changed Addon: LeapAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class LeapAbility {
    /** Makes the entity leap; the leap depends on the entity's own form. */
    public static void makeEntityLeap(IAbstractChangedEntity entity) {
        TransfurVariant<?> variant = entity.getSelfVariant();
        if (variant == null) {
            return;
        }
    }
}
