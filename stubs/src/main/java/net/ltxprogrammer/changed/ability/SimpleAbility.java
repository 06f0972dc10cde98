// Stand-in for Changed: SimpleAbility, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class SimpleAbility extends AbstractAbility<AbstractAbilityInstance> {
    public SimpleAbility() {
    }

    @Override
    public AbstractAbilityInstance makeInstance(IAbstractChangedEntity entity) {
        return new AbstractAbilityInstance(this, entity);
    }

    public boolean canUse(IAbstractChangedEntity entity) {
        return true;
    }

    public void startUsing(IAbstractChangedEntity entity) {
    }

    public void tick(IAbstractChangedEntity entity) {
    }

    public void stopUsing(IAbstractChangedEntity entity) {
    }

    public void onRemove(IAbstractChangedEntity entity) {
    }
}
