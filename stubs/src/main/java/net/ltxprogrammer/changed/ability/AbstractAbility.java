// Stand-in for Changed: AbstractAbility, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

import java.util.Collection;
import java.util.List;
import net.minecraft.network.chat.Component;

public class AbstractAbility<Instance extends AbstractAbilityInstance> {
    protected AbstractAbility() {
    }

    /**
     * Gives null here; in Changed this method is abstract.
     */
    public Instance makeInstance(IAbstractChangedEntity entity) {
        return null;
    }

    public UseType getUseType(IAbstractChangedEntity entity) {
        return UseType.INSTANT;
    }

    public int getCoolDown(IAbstractChangedEntity entity) {
        return 0;
    }

    public Collection<Component> getAbilityDescription(IAbstractChangedEntity entity) {
        return List.of();
    }

    public enum UseType {
        INSTANT,
        HOLD,
        CHARGE_TIME,
        CHARGE_RELEASE,
        MENU
    }
}
