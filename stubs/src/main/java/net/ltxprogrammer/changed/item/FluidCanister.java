// Stand-in for Changed: FluidCanister, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;

public class FluidCanister extends Item {
    private final Supplier<? extends Fluid> fluid;

    public FluidCanister(Item.Properties properties, Supplier<? extends Fluid> fluid) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() {
        return this.fluid == null ? null : this.fluid.get();
    }
}
