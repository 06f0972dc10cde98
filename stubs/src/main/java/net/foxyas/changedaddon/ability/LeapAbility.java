// Stand-in for Changed Addon: LeapAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class LeapAbility {
    /** Makes the entity leap (one block a tick upward), if its own form is one the addon gives the leap (here: its own forms). */
    public static void makeEntityLeap(IAbstractChangedEntity entity) {
        TransfurVariant<?> variant = entity.getSelfVariant();
        if (variant == null || variant.getFormId() == null || !variant.getFormId().m_135827_().equals("changed_addon")) {
            return;
        }
        entity.getEntity().m_20256_(entity.getEntity().m_20184_().m_82520_(0.0, 1.0, 0.0));
    }
}
