// Stand-in for Changed Addon: the mod class, which hands the addon's registers to its mod bus.
package net.foxyas.changedaddon;

import net.foxyas.changedaddon.init.ChangedAddonEntities;
import net.foxyas.changedaddon.init.ChangedAddonTransfurVariants;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("changed_addon")
public class ChangedAddon {
    public ChangedAddon(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        ChangedAddonEntities.REGISTRY.register(bus);
        ChangedAddonTransfurVariants.REGISTRY.register(bus);
    }
}
