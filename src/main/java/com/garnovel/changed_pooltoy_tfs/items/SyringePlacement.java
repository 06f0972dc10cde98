/*
 * Places a held syringe as the latex syringe's block, then stores the held stack on the new block
 * entity. A one-count copy is taken before placing, so placement shrinking the hand stack does not
 * change what is stored.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import net.ltxprogrammer.changed.block.entity.DroppedSyringeBlockEntity;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.item.LatexSyringe;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;

public final class SyringePlacement {
    private SyringePlacement() {
    }

    public static InteractionResult place(UseOnContext context) {
        ItemStack original = context.m_43722_().m_255036_(1);
        BlockPlaceContext placement = new BlockPlaceContext(context);
        BlockPos pos = placement.m_8083_();
        InteractionResult result = ChangedItems.LATEX_SYRINGE.get().m_40576_(placement);
        // Continues only when placement consumed the action and a dropped-syringe entity sits at
        // the target. Otherwise the result is returned as is.
        if (result.m_19077_() && context.m_43725_().m_7702_(pos)
                instanceof DroppedSyringeBlockEntity syringe) {
            if (original.m_41720_() instanceof LatexSyringe) {
                // Only latex syringes have a variant to copy.
                syringe.setVariant(Syringe.getVariant(original));
            }
            ((PlacedSyringeData) syringe).pooltoy$storeSyringe(original);
            BlockState state = context.m_43725_().m_8055_(pos);
            // Re-sends the unchanged state with flag 3 so clients receive the updated block entity
            // data.
            context.m_43725_().m_7260_(pos, state, state, 3);
        }
        return result;
    }
}
