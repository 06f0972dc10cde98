// Stand-in for Create: AllRecipeTypes, only the members this mod uses.
package com.simibubi.create;

import java.util.function.Predicate;
import net.minecraft.world.item.crafting.Recipe;

public class AllRecipeTypes {
    /** Whether machines may run a recipe automatically. */
    public static final Predicate<? super Recipe<?>> CAN_BE_AUTOMATED = recipe -> true;
}
