// Stand-in for Changed: AbilityRadialScreen, only the members this mod uses.
package net.ltxprogrammer.changed.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;

public class AbilityRadialScreen {
    private final List<AbstractAbility<?>> abilities;
    private final TransfurVariantInstance<?> variant;

    public AbilityRadialScreen(TransfurVariantInstance<?> variant, List<AbstractAbility<?>> abilities) {
        this.variant = variant;
        this.abilities = new ArrayList<>(abilities);
    }
}
