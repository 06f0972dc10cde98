// Stand-in for Changed Addon: the mod class, which hands the addon's registers (its forms and the pollen_carry ability) to its mod bus.
package net.foxyas.changedaddon;

import net.foxyas.changedaddon.ability.PollenCarryAbility;
import net.foxyas.changedaddon.init.ChangedAddonEntities;
import net.foxyas.changedaddon.init.ChangedAddonTransfurVariants;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

@Mod("changed_addon")
public class ChangedAddon {
    public ChangedAddon(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        ChangedAddonEntities.REGISTRY.register(bus);
        ChangedAddonTransfurVariants.REGISTRY.register(bus);
        DeferredRegister<AbstractAbility<?>> abilities = ChangedRegistry.ABILITY.createDeferred("changed_addon");
        abilities.register("pollen_carry", PollenCarryAbility::new);
        abilities.register(bus);
    }
}
