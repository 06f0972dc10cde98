/*
 * Lets syringe self-sampling pop pooltoys. Both the player-to-player path (usedOnPlayer) and the
 * entity path (interactLivingEntity) go through pooltoy$blockSample, which pops and returns true
 * only when a player samples themselves while a pooltoy. The entity path also refuses protected
 * queen-boss donors outright.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.SyringeEvents;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Syringe.class)
public abstract class PooltoySyringeSamplingMixin {
    @Unique
    private static boolean pooltoy$blockSample(Player user, LivingEntity donor) {
        // Only a syringe used on oneself can pop. Sampling anyone else returns false and proceeds
        // normally.
        if (donor != user) return false;
        // The pop applies only where level.f_46443_ is false and the POOLTOY_SYRINGES_POP game
        // rule is on. Otherwise sampling is left alone.
        if (user.m_9236_().f_46443_ || !user.m_9236_().m_46469_()
                .m_46207_(ModGameRules.POOLTOY_SYRINGES_POP)) return false;
        LivingEntity punctured = pooltoy_checker.isPooltoy(user) ? user
                : pooltoy_checker.isPooltoy(donor) ? donor : null;
        if (punctured == null) return false;
        // Returning true after the pop tells both callers to stop the sampling.
        SyringeEvents.pop(punctured);
        return true;
    }

    @Inject(method = "usedOnPlayer", at = @At("HEAD"), cancellable = true, remap = false)
    private void pooltoy$stopSample(ItemStack stack, Level level, Player donor, Player user,
            boolean forced, CallbackInfoReturnable<ItemStack> ci) {
        // Ends usedOnPlayer early and hands back the stack that was passed in.
        if (pooltoy$blockSample(user, donor)) ci.setReturnValue(stack);
    }

    @Inject(method = "interactLivingEntity", at = @At("HEAD"), cancellable = true)
    private void pooltoy$stopEntitySample(ItemStack stack, Player user, LivingEntity donor,
            InteractionHand hand, CallbackInfoReturnable<InteractionResult> ci) {
        // The || order matters: a protected donor fails before blockSample is reached, so nothing
        // is popped for it.
        if (QueenBossProtection.isProtected(donor) || pooltoy$blockSample(user, donor))
            ci.setReturnValue(InteractionResult.FAIL);
    }
}
