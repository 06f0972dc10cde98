/*
 * Intercepts three player interaction events at the highest priority. When the held item is a
 * Valve or valveblockitem, it tries to attach the item to the clicking player or to the clicked
 * living entity. Only a successful ValveEquipment.equip cancels the event, so a failed attempt
 * leaves later handlers and normal item use untouched.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class ValveEquipEvents {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void equipSelf(PlayerInteractEvent.RightClickItem event) {
        // A right-click with the item targets the clicking player.
        attach(event, event.getEntity());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void equipTarget(PlayerInteractEvent.EntityInteract event) {
        // Non-living targets are ignored. Both entity-interact events are handled, so either one
        // can trigger the attach.
        if (event.getTarget() instanceof LivingEntity target)
            attach(event, target);
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void equipSpecificTarget(PlayerInteractEvent.EntityInteractSpecific event) {
        if (event.getTarget() instanceof LivingEntity target)
            attach(event, target);
    }

    private static void attach(PlayerInteractEvent event, LivingEntity target) {
        ItemStack stack = event.getItemStack();
        // Both item classes are accepted, the same pair that ValveEquipment.equip refuses to stack
        // over.
        if (!(stack.m_41720_() instanceof valveblockitem) && !(stack.m_41720_() instanceof Valve))
            return;

        // Attaching a valve to someone other than yourself counts as forced
        if (!ValveEquipment.equip(target, stack, PooltoyIdentity.gameplayEntity(target) != event.getEntity()))
            return;

        // The cancellation result depends on the level's f_46443_ flag, because equip returns true
        // on both sides once the checks pass.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
    }
}
