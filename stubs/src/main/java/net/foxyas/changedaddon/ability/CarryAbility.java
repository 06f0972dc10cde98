// Stand-in for Changed Addon: CarryAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class CarryAbility {
    public boolean canUse(IAbstractChangedEntity entity) {
        TransfurVariant<?> variant = entity.getSelfVariant();
        return variant != null && lambda$canUse$0(variant);
    }

    /** The test on the user's form. */
    private static boolean lambda$canUse$0(TransfurVariant<?> variant) {
        return variant != null;
    }
}
