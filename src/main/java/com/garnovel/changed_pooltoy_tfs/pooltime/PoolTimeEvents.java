/*
 * Server-side Forge hooks. Right-clicking an active entity mounts the clicker, though inflation
 * interactions take precedence. Each player tick at END either advances steering or ends the state
 * once it is no longer allowed. Death, logout and dimension change force the state off.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyInflationInteraction;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class PoolTimeEvents {
    /**
     * Returns true only when the rider actually ends up mounted.
     */
    public static boolean mount(Player rider, LivingEntity target) {
        target = PooltoyIdentity.gameplayEntity(target);
        // Rejects self-targets, inactive or non-m_6084_ targets, targets with m_20159_ set or any
        // entity already in m_20197_, riders failing their own flag checks, and m_20280_ values
        // above 36.
        if (target == rider || !PoolTime.active(target) || !target.m_6084_() || !rider.m_6084_() || rider.m_5833_() || rider.m_6144_() || rider.m_20159_() || rider.m_20160_() || target.m_20159_() || target.m_20197_().size() != 0 || rider.m_20280_(target) > 36D) return false;
        boolean mounted = rider.m_7998_(target, true);
        // Only player targets need their id list pushed out.
        if (mounted && target instanceof Player player) PoolTime.syncPassengers(player);
        return mounted;
    }

    /**
     * HIGHEST priority lets this handler claim the click before normal handlers run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST) public static void interact(PlayerInteractEvent.EntityInteract event) { interact(event, event.getTarget()); }
    @SubscribeEvent(priority = EventPriority.HIGHEST) public static void interactSpecific(PlayerInteractEvent.EntityInteractSpecific event) { interact(event, event.getTarget()); }

    /**
     * Returns true when the event was consumed, either by inflation handling or by mounting.
     */
    public static boolean interact(PlayerInteractEvent event, Entity target) {
        if (PooltoyInflationInteraction.handle(event, target)) return true;
        // Leaves the event untouched when the clicker has m_6144_ set or the target is not a
        // living, active entity.
        if (event.getEntity().m_6144_() || !(target instanceof LivingEntity living) || !PoolTime.active(living)) return false;
        // Only the server tries to mount; a failed mount still cancels the event, with FAIL, so
        // the click does nothing else.
        if (!event.getLevel().f_46443_ && !mount(event.getEntity(), living)) { event.setCancellationResult(InteractionResult.FAIL); event.setCanceled(true); return true; }
        // Clients skip mounting but still cancel, with a result from m_19078_ chosen by the client
        // flag.
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        event.setCanceled(true);
        return true;
    }

    /**
     * Server: while still eligible and m_20159_ is false, steer, call m_36321_ and sync, otherwise
     * end the state. Client: only lock the body heading.
     */
    @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent event) { if (event.phase != TickEvent.Phase.END || !PoolTime.active(event.player)) return; if (!event.player.m_9236_().f_46443_) { if (PoolTime.eligible(event.player) && !event.player.m_20159_()) { PoolTime.advanceSteering(event.player); event.player.m_36321_(); PoolTime.syncPassengers(event.player); } else PoolTime.setActive(event.player, false); } else PoolTime.lockBodyHeading(event.player); }
    @SubscribeEvent public static void death(LivingDeathEvent event) { if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) PoolTime.setActive(player, false); }
    /**
     * Forgetting after logout makes the next sync for that player always send a packet.
     */
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { PoolTime.setActive(event.getEntity(), false); PoolTime.forgetPassengers(event.getEntity()); }
    @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) { PoolTime.setActive(event.getEntity(), false); }
}
