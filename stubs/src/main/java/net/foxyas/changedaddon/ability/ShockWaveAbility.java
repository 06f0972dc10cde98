// Stand-in for Changed Addon: ShockWaveAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class ShockWaveAbility {
    /** The effect depends on the user's own form. */
    public boolean activate(ChangedEntity user) {
        TransfurVariant<?> variant = user.getSelfVariant();
        return variant != null;
    }
}
