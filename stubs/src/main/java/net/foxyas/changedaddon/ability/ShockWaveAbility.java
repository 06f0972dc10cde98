// Stand-in for Changed Addon: ShockWaveAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;

public class ShockWaveAbility {
    /** Sets off the wave if the user's own form is one the addon gives it (here: its own forms); returns whether it did. */
    public boolean activate(ChangedEntity user) {
        TransfurVariant<?> variant = user.getSelfVariant();
        return variant != null && variant.getFormId() != null && variant.getFormId().m_135827_().equals("changed_addon");
    }
}
