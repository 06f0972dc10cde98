/*
 * Makes syringes lethal to pooltoy players. Right-clicking air or a block with a syringe, or
 * starting to use one, pops the user when the checks pass, and the use is cancelled. The handlers
 * run at highest priority so this happens before the item's normal use. A sneaking right-click on
 * a block, or any latex syringe used on a block, places the syringe through SyringePlacement
 * instead.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.item.BloodSyringe;
import net.ltxprogrammer.changed.item.LatexSyringe;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public class SyringeEvents {
    public static boolean isSyringe(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.m_41720_() instanceof Syringe || stack.m_41720_() instanceof BloodSyringe
                || stack.m_41720_() instanceof LatexSyringe) {
            return true;
        }
        // Addon syringe classes are matched by name up the superclass chain, so subclasses count
        // and no compile-time reference to the addon is needed. Example: an item whose class
        // extends SyringeItem reaches the matching name at its parent and returns true.
        for (Class<?> type = stack.m_41720_().getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.equals("net.foxyas.changedaddon.item.AbstractSyringeItem")
                    || name.equals("net.foxyas.changedaddon.item.SyringeItem")) {
                return true;
            }
        }
        return false;
    }

    private static boolean pop(Player player, ItemStack stack) {
        return isSyringe(stack) && pop(player);
    }

    public static boolean pop(LivingEntity living) {
        // Every check and the pop itself apply to the entity PooltoyIdentity resolves, which may
        // differ from the one passed in.
        LivingEntity player = PooltoyIdentity.gameplayEntity(living);
        // Any one of these stops the pop: boss protection, client side, already dead, not a
        // pooltoy, or the syringes-pop game rule turned off.
        if (QueenBossProtection.isProtected(player) || player.m_9236_().m_5776_()
                || !player.m_6084_() || !pooltoy_checker.isPooltoy(player)
                || !player.m_9236_().m_46469_().m_46207_(ModGameRules.POOLTOY_SYRINGES_POP)) {
            return false;
        }

        // Riproduci il suono di scoppio
        player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.POOLTOY_POP.get(),
                SoundSource.PLAYERS, 1.5F, 1.0F);
        // Uses the needle pop damage type, which PooltoyPopDeath.isPop recognises.
        PooltoyPopDeath.kill(player, PooltoyDamageSources.needlePop(player.m_9236_()));
        return true;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClick(PlayerInteractEvent.RightClickItem event) {
        cancelIfPopped(event);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onBlockUse(PlayerInteractEvent.RightClickBlock event) {
        // Placement is checked before popping. The event is cancelled with the placement result
        // even when placing fails, so no pop follows.
        if (isSyringe(event.getItemStack())
                && (event.getEntity().m_6144_()
                || event.getItemStack().m_41720_() instanceof LatexSyringe)) {
            // Rebuilds the hit from the event's location, face and position so it can drive an
            // ordinary use-on context.
            BlockHitResult hit = new BlockHitResult(event.getHitVec().m_82450_(), event.getFace(),
                    event.getPos(), false);
            InteractionResult result = SyringePlacement.place(new UseOnContext(
                    event.getEntity(), event.getHand(), hit));
            event.setCanceled(true);
            event.setCancellationResult(result);
            return;
        }
        cancelIfPopped(event);
    }

    /**
     * FAIL as the cancellation result stops the use from going any further.
     */
    private static void cancelIfPopped(PlayerInteractEvent event) {
        if (pop(event.getEntity(), event.getItemStack())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onUseStarted(LivingEntityUseItemEvent.Start event) {
        // Covers items used by holding, which the right-click events may not catch. Entities that
        // are not players are skipped.
        if (event.getEntity() instanceof Player player
                && pop(player, event.getItem())) {
            event.setCanceled(true);
        }
    }
}
