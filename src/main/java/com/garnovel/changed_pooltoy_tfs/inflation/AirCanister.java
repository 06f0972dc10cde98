/*
 * Item that adds air to a pooltoy: to the user when used in hand, or to the target when a sneaking
 * user uses it on an entity. Both paths check pooltoy status and InflatableEntity and then start
 * InflationToolCooldown. Only where f_46443_ is false do they call inflate, wear the canister
 * through damageCanister and play the inflate sound. inflate adds 2 up to 100 and pops the entity
 * at 100.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.List;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AirCanister extends Item {
    public AirCanister() {
        super(new Properties().m_41503_(1000));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.air_canister"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!pooltoy_checker.isPooltoy(player))
            return InteractionResultHolder.m_19100_(stack);
        if (!(player instanceof InflatableEntity inflatable))
            return InteractionResultHolder.m_19100_(stack);
        // The cooldown starts before the f_46443_ branch, so it is taken whether or not the level
        // flag is set.
        if (!InflationToolCooldown.begin(player))
            return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) {
            // A refused inflate returns before any wear or sound.
            if (!inflate(inflatable))
                return InteractionResultHolder.m_19100_(stack);
            damageCanister(stack, player, hand);
            player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.POOLTOY_INFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Resolves to the gameplay entity first, so every check below applies to the entity that
        // is actually inflated.
        target = PooltoyIdentity.gameplayEntity(target);
        // Protected targets fail before the m_6144_ check, so they block even a user who is not
        // sneaking.
        if (QueenBossProtection.isProtected(target))
            return InteractionResult.FAIL;
        if (!player.m_6144_())
            return InteractionResult.PASS;
        if (!pooltoy_checker.isPooltoy(target))
            return InteractionResult.PASS;
        if (!(target instanceof InflatableEntity))
            return InteractionResult.PASS;
        if (!InflationToolCooldown.begin(player))
            return InteractionResult.FAIL;
        // The cooldown is already running, so with f_46443_ set this reports SUCCESS without
        // inflating.
        if (player.m_9236_().f_46443_)
            return InteractionResult.SUCCESS;
        if (target instanceof Player p) {
            if (!pooltoy_checker.isPooltoy(p))
                return InteractionResult.FAIL;
            if (!(p instanceof InflatableEntity i))
                return InteractionResult.FAIL;
            if (!inflate(i))
                return InteractionResult.FAIL;
            damageCanister(stack, player, hand);
            p.m_9236_().m_5594_(null, p.m_20183_(), ModSounds.POOLTOY_INFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }
        // Other targets must be ChangedEntity pooltoys. Anything else passes the interaction on.
        if (!(target instanceof ChangedEntity changed) || !pooltoy_checker.isPooltoy(changed))
            return InteractionResult.PASS;
        if (!(target instanceof InflatableEntity i))
            return InteractionResult.PASS;
        if (!inflate(i))
            return InteractionResult.FAIL;
        damageCanister(stack, player, hand);
        target.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.POOLTOY_INFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    private boolean inflate(InflatableEntity inflatable) {
        if (inflatable instanceof LivingEntity living && !InflationContents.canAddAir(living))
            return false;

        int before = inflatable.changed_pooltoy$getInflation();
        // Adds 2 and caps at 100: 97 becomes 99, 99 becomes 100, and 100 stays 100.
        int after = Math.min(before + 2, 100);
        inflatable.changed_pooltoy$setInflation(after);
        // If the stored value did not change, as at the cap, this returns false so the caller
        // neither wears the canister nor plays a sound.
        if (inflatable.changed_pooltoy$getInflation() == before)
            return false;

        if (inflatable instanceof Player player)
            InflatablePooltoy.updatePooltoyStats(player);
        // Reaching 100 pops the entity. For example, 98 plus 2 gives 100 and pops on this use.
        if (inflatable.changed_pooltoy$getInflation() >= InflatablePooltoy.POP_AT && inflatable instanceof LivingEntity living)
            InflatablePooltoy.popEntity(living);
        return true;
    }

    private void damageCanister(ItemStack stack, Player player, InteractionHand hand) {
        // Example: with m_41776_() equal to N, a stack at N-2 moves to N-1 and is kept, and the
        // next use computes N and swaps it for an empty canister.
        int nextDamage = stack.m_41773_() + 1;
        if (nextDamage >= stack.m_41776_()) {
            // Used up: swap the canister for an empty one
            ItemStack empty = new ItemStack(ChangedBlocks.EMPTY_CANISTER.get().m_5456_());
            stack.m_41774_(1);
            // If the held stack is gone, the empty canister takes its hand slot. If canisters
            // remain, the empty goes to the inventory, or is dropped through m_36176_ when
            // m_36054_ refuses it.
            if (stack.m_41619_()) {
                player.m_21008_(hand, empty);
                player.m_21190_(hand);
            } else {
                if (!player.m_150109_().m_36054_(empty))
                    player.m_36176_(empty, false);
                player.m_21190_(hand);
            }
        } else {
            stack.m_41721_(nextDamage);
        }
    }
}
