/*
 * Handles a player interacting with a living entity to inflate it. The clicked entity is resolved
 * to its gameplay entity, and only living pooltoys that implement InflatableEntity are accepted.
 * The target is then filled from a fill canister or, while sneaking, hit with an air canister or
 * pump. The method returns true when it handled the event.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class PooltoyInflationInteraction {
    private PooltoyInflationInteraction() {}

    public static boolean handle(PlayerInteractEvent event, Entity rawTarget) {
        Player player = event.getEntity();
        // Rejects non-living targets, players for whom m_5833_ holds, and players who are not
        // alive.
        if (!(rawTarget instanceof LivingEntity clickedLiving) || player.m_5833_() || !player.m_6084_()) return false;
        LivingEntity target = PooltoyIdentity.gameplayEntity(clickedLiving);
        if (!target.m_6084_() || !pooltoy_checker.isPooltoy(target) || !(target instanceof InflatableEntity inflatable)) return false;

        ItemStack stack = event.getItemStack();
        boolean fill = InflationContents.isFillCanister(stack);
        boolean tool = player.m_6144_()
                && (stack.m_41720_() instanceof AirCanister || stack.m_41720_() instanceof PooltoyPump);
        if (!fill && !tool) return false;

        int before = inflatable.changed_pooltoy$getInflation();
        if (fill) {
            // fillOther receives the raw clicked entity, not the resolved target.
            InflationContents.fillOther(event, rawTarget);
        } else {
            // The tool acts on clickedLiving rather than the resolved target. A PASS result
            // becomes FAIL, so the cancelled event reports a definite outcome.
            InteractionResult result = stack.m_41720_().m_6880_(stack, player, clickedLiving, event.getHand());
            event.setCanceled(true);
            event.setCancellationResult(result == InteractionResult.PASS ? InteractionResult.FAIL : result);
        }
        // Dialogue runs only on the server, and only when the inflation level actually rose
        // compared with its value before the interaction.
        if (!player.m_9236_().f_46443_ && inflatable.changed_pooltoy$getInflation() > before) {
            SynergyInflationDialogue.react(target, player, inflatable.changed_pooltoy$getInflation());
        }
        return true;
    }
}
