// Stand-in for Changed Addon: PollenCarryAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;

/** The addon's changed_addon:pollen_carry ability; its own rule here lets no form use it. */
public class PollenCarryAbility extends SimpleAbility {
    @Override
    public boolean canUse(IAbstractChangedEntity entity) {
        return false;
    }
}
