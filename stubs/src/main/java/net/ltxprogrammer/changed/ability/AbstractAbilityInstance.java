// Stand-in for Changed: AbstractAbilityInstance, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class AbstractAbilityInstance {
    protected final AbstractAbility<?> ability;
    protected final IAbstractChangedEntity entity;

    public AbstractAbilityInstance(AbstractAbility<?> ability, IAbstractChangedEntity entity) {
        this.ability = ability;
        this.entity = entity;
    }

    public AbstractAbility<?> getAbility() {
        return this.ability;
    }

    public void onRemove() {
        if (this.ability instanceof SimpleAbility simple)
            simple.onRemove(this.entity);
    }
}
