// Stand-in for Changed: ChangedRegistry, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ChangedRegistry {
    public static final RegistryHolder<TransfurVariant<?>> TRANSFUR_VARIANT = new RegistryHolder<>(new ResourceLocation("changed", "transfur_variant"));
    public static final RegistryHolder<AbstractAbility<?>> ABILITY = new RegistryHolder<>(new ResourceLocation("changed", "ability"));
    public static final RegistryHolder<AccessorySlotType> ACCESSORY_SLOTS = new RegistryHolder<>(new ResourceLocation("changed", "accessory_slot"));

    public static class RegistryHolder<T> {
        private final ResourceLocation name;

        public RegistryHolder(ResourceLocation name) {
            this.name = name;
        }

        public IForgeRegistry<T> get() {
            return ForgeRegistry.byName(this.name);
        }

        public DeferredRegister<T> createDeferred(String modId) {
            return DeferredRegister.create(this.name, modId);
        }

        public ResourceLocation getKey(T value) {
            return this.get().getKey(value);
        }
    }
}
