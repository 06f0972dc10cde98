// Stand-in for Changed Addon: PollenCarryAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;

public class PollenCarryAbility {
    public boolean canUse(IAbstractChangedEntity entity) {
        return false;
    }
}
