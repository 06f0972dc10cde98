// Stand-in for Changed: ChangedItems, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.item.LatexSyringe;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "changed");

    public static final RegistryObject<LatexSyringe> LATEX_SYRINGE = REGISTRY.register("latex_syringe",
            () -> new LatexSyringe(ChangedBlocks.DROPPED_SYRINGE.get(), new Item.Properties()));
    /** Changed's oxygenated water canister (read by id, changed:oxygenated_water_canister). */
    public static final RegistryObject<net.ltxprogrammer.changed.item.FluidCanister> OXYGENATED_WATER_CANISTER = REGISTRY.register(
            "oxygenated_water_canister", () -> new net.ltxprogrammer.changed.item.FluidCanister(new Item.Properties(), () -> null));
}
