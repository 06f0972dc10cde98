// Stand-in for Changed: TransfurGas, only the members this mod uses.
package net.ltxprogrammer.changed.fluid;

import java.util.List;
import java.util.function.Supplier;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.level.material.Fluid;

public class TransfurGas extends Fluid {
    public final List<Supplier<? extends TransfurVariant<?>>> variants;
    private final Color3 color;

    public TransfurGas(List<Supplier<? extends TransfurVariant<?>>> variants, Color3 color) {
        this.variants = variants;
        this.color = color;
    }

    public Color3 getColor() {
        return this.color;
    }
}
