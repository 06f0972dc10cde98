/*
 * Defines a pill that stacks to 16, which an unarmed pooltoy player eats over 32 ticks to become
 * armed. Use starts only for such a player. When eating finishes, the server sets the armed flag
 * and removes one pill unless the player has instant build.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.inflation.ExplosivePooltoy;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class HighlyExplosivePill extends Item {
    public HighlyExplosivePill() {
        super(new Item.Properties().m_41487_(16));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Otherwise the use fails, so players who are already armed or are not pooltoys cannot
        // start eating.
        if (pooltoy_checker.isPooltoy(player)
                && player instanceof ExplosivePooltoy explosive
                && !explosive.changed_pooltoy$isExplosive()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }

        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The conditions are checked again at finish, because the state may change during the eat,
        // and only on the server.
        if (!level.f_46443_ && entity instanceof Player player
                && pooltoy_checker.isPooltoy(player)
                && player instanceof ExplosivePooltoy explosive
                && !explosive.changed_pooltoy$isExplosive()) {
            explosive.changed_pooltoy$setExplosive(true);
            // Players with instant build, as in creative, keep the pill.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return stack;
    }
}
