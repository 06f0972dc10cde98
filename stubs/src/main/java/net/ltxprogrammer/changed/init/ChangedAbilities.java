// Stand-in for Changed: ChangedAbilities, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.minecraft.resources.ResourceLocation;

public class ChangedAbilities {
    public static AbstractAbility<?> getAbility(ResourceLocation id) {
        return ChangedRegistry.ABILITY.get().getValue(id);
    }
}
