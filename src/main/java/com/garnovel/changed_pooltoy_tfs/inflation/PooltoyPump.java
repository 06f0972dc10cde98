/*
 * An item that moves a pooltoy's inflation by one step per use. Used in the air by a pooltoy
 * player, it inflates that player by one, or deflates by one while sneaking. Used on an entity
 * while sneaking, it deflates that target by one. Both paths must first start the shared tool
 * cooldown, change inflation only on the server, refresh stats for players, and play the matching
 * sound. Self-inflation that reaches 100 pops the player.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PooltoyPump extends Item {
    public PooltoyPump() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41497_(Rarity.COMMON));
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.pooltoy_pump"));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Non-pooltoys get back the unchanged stack, and the cooldown is never started for them.
        if (!pooltoy_checker.isPooltoy(player)) return InteractionResultHolder.m_19100_(stack);

        if (player instanceof InflatableEntity inflatable) {
            // The cooldown gate runs before the side check, so it is consulted on the client as
            // well as the server. A refused start ends the use with no change.
            if (!InflationToolCooldown.begin(player)) return InteractionResultHolder.m_19100_(stack);
            // Inflation is only changed on the server; the client falls straight through to the
            // result below.
            if (!level.f_46443_) {
                int current = inflatable.changed_pooltoy$getInflation();
                if (player.m_6144_()) {
                    // Clamped at zero, so deflating at 0 stays at 0 but still plays the sound.
                    int next = Math.max(current - 1, 0);
                    inflatable.changed_pooltoy$setInflation(next);
                    InflatablePooltoy.updatePooltoyStats(player);
                    player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.POOLTOY_DEFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                } else {
                    // Refusing air returns before any change, stat update or sound.
                    if (!InflationContents.canAddAir(player)) return InteractionResultHolder.m_19100_(stack);
                    int next = current + 1;
                    inflatable.changed_pooltoy$setInflation(next);
                    InflatablePooltoy.updatePooltoyStats(player);
                    player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.POOLTOY_INFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    // Reads the stored value back after setting it. For example, pumping from 99
                    // stores 100 and pops the player in the same use.
                    if (inflatable.changed_pooltoy$getInflation() >= InflatablePooltoy.POP_AT) {
                        InflatablePooltoy.popEntity(player);
                    }
                }
            }
            // The client-side flag picks the success kind that each side reports.
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Resolved first, so the protection, pooltoy and inflatable checks all apply to the
        // gameplay entity rather than the one clicked.
        target = PooltoyIdentity.gameplayEntity(target);
        if (QueenBossProtection.isProtected(target)) return InteractionResult.FAIL;
        // Without sneaking the pump does nothing here and lets other interactions run.
        if (!player.m_6144_()) return InteractionResult.PASS;
        if (!pooltoy_checker.isPooltoy(target)) return InteractionResult.FAIL;

        if (target instanceof InflatableEntity inflatable) {
            if (!InflationToolCooldown.begin(player)) return InteractionResult.FAIL;
            // The client reports success once the cooldown starts; only the server applies the
            // deflation.
            if (player.m_9236_().f_46443_) return InteractionResult.SUCCESS;
            int current = inflatable.changed_pooltoy$getInflation();
            int next = Math.max(current - 1, 0);
            inflatable.changed_pooltoy$setInflation(next);
            // Non-player targets only have their inflation value lowered; stat refresh is for
            // players.
            if (target instanceof Player targetPlayer) {
                InflatablePooltoy.updatePooltoyStats(targetPlayer);
            }
            target.m_9236_().m_5594_(null, target.m_20183_(), ModSounds.POOLTOY_DEFLATE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}
