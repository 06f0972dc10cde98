// Stand-in for Changed Addon: TurnFeralSnepAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.player.Player;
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

    /**
     * Turns the user: the next form from determineNextVariant (none: no turn), the current one
     * remembered as OldVariant, then the follow-up with the previous body and the new form.
     */
    public void startUsing() {
        if (!(this.entity.getEntity() instanceof Player player)) return;
        TransfurVariantInstance<?> current = ProcessTransfur.getPlayerTransfurVariant(player);
        TransfurVariant<?> next = current == null ? null : determineNextVariant(current.getParent());
        if (next == null) return;
        this.OldVariant = current.getParent();
        lambda$startUsing$0(current.getChangedEntity(), ProcessTransfur.setPlayerTransfurVariant(player, next));
    }

    /** Runs after the turn, with the previous body and the new form. */
    private static void lambda$startUsing$0(ChangedEntity previous, TransfurVariantInstance<?> next) {
    }
}
