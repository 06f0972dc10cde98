// Stand-in for Changed Addon: TurnFeralSnepAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;

public class TurnFeralSnepAbilityInstance extends AbstractAbilityInstance {
    /** The form the user had before turning feral. */
    public TransfurVariant<?> OldVariant;

    public TurnFeralSnepAbilityInstance(AbstractAbility<?> ability, IAbstractChangedEntity entity) {
        super(ability, entity);
    }

    /** Picks the form to turn into from the current one. */
    public TransfurVariant<?> determineNextVariant(TransfurVariant<?> current) {
        return this.OldVariant != null && this.OldVariant != current ? this.OldVariant : null;
    }

    /** Runs after the turn, with the previous body and the new form. */
    private static void lambda$startUsing$0(ChangedEntity previous, TransfurVariantInstance<?> next) {
    }
}
