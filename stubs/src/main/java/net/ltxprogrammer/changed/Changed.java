// Stand-in for Changed: the mod class, which hands Changed's registers to its mod bus.
package net.ltxprogrammer.changed;

import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("changed")
public class Changed {
    public Changed(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        ChangedBlocks.REGISTRY.register(bus);
        ChangedItems.REGISTRY.register(bus);
        ChangedSounds.REGISTRY.register(bus);
        ChangedEntities.REGISTRY.register(bus);
        ChangedTransfurVariants.REGISTRY.register(bus);
    }
}
