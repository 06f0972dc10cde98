// Stand-in for Forge 47 (Minecraft 1.20.1): RegisterEvent, posted once per registry for its entries to be registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ResourceLocation getRegistryName() {
        return registry.getRegistryName();
    }

    public ForgeRegistry<?> getRegistry() {
        return registry;
    }
}
