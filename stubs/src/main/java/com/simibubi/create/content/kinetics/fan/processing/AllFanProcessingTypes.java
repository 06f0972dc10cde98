// Stand-in for Create: AllFanProcessingTypes, only the members this mod uses.
package com.simibubi.create.content.kinetics.fan.processing;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AllFanProcessingTypes {
    /** Bulk blasting with a fan through lava. */
    public static class BlastingType {
        public boolean canProcess(ItemStack stack, Level level) {
            return false;
        }

        public List<ItemStack> process(ItemStack stack, Level level) {
            return null;
        }
    }
}
