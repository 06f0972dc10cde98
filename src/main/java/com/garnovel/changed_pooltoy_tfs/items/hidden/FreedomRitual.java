/*
 * Finishes the collar freedom ritual when a spatula is used. Using it into empty air frees the
 * user, and using it on another player within six blocks and in line of sight frees that player.
 * Both paths run at lowest priority and call complete(). complete() needs the stored collar_voice
 * step; it then consumes the owned collar and locked paws, sends them to the client, plays sounds
 * and presents the revenge choice. The interaction is cancelled and the item put on cooldown only
 * on success, and death clears the stored step.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;

import java.util.ArrayList;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/** Uses PlayerCollars' own spatula on oneself or on another player to break the collar once the ritual is complete. */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class FreedomRitual {
    /**
     * The mod-loaded check runs first, so Tool, which refers to the PlayerCollars class, is only
     * used when that mod is present.
     */
    private static boolean spatula(ItemStack stack) {
        return ModList.get().isLoaded("playercollars") && Tool.item(stack);
    }

    private static final class Tool {
        static boolean item(ItemStack stack) {
            return stack.m_150930_(PlayerCollarsMod.SPATULA_ITEM);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void self(PlayerInteractEvent.RightClickItem event) {
        // The 5-block pick must miss, so a use aimed at a nearby block does not count as using the
        // spatula on oneself.
        if (event.getEntity() instanceof ServerPlayer player
                && spatula(player.m_21120_(event.getHand()))
                && player.m_19907_(5.0, 0.0F, false).m_6662_() == HitResult.Type.MISS
                && complete(player)) success(event, player);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void target(PlayerInteractEvent.EntityInteract event) {
        // Both entity-interaction events go through the same check.
        interact(event, event.getTarget());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void precise(PlayerInteractEvent.EntityInteractSpecific event) {
        interact(event, event.getTarget());
    }

    private static void interact(PlayerInteractEvent event, Entity target) {
        // 36.0 compares against squared distance, which is six blocks. The actor must also have
        // line of sight to the prisoner.
        if (event.getEntity() instanceof ServerPlayer actor && target instanceof ServerPlayer prisoner
                && spatula(actor.m_21120_(event.getHand()))
                && actor.m_20280_(prisoner) <= 36.0 && actor.m_142582_(prisoner)
                && complete(prisoner)) success(event, actor);
    }

    private static void success(PlayerInteractEvent event, ServerPlayer actor) {
        // Cancelling with SUCCESS stops the spatula's normal use and reports the interaction as
        // handled.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        // Puts the held item on a 5-tick cooldown.
        actor.m_36335_().m_41524_(actor.m_21120_(event.getHand()).m_41720_(), 5);
    }

    public static boolean complete(ServerPlayer player) {
        // Returns false with no changes unless PlayerCollars is loaded, the player is alive, the
        // voice step is stored and an owned collar can be taken.
        if (!ModList.get().isLoaded("playercollars") || !player.m_6084_()) return false;
        CollarFreedomData data = CollarFreedomData.get(player.f_8924_);
        if (!data.has(player.m_20148_(), "collar_voice")) return false;
        ItemStack collar = CollarRescueCompat.consumeOwnedCollar(player);
        if (collar.m_41619_()) return false;
        // The voice step is forgotten only after a collar has actually been consumed, so a failed
        // attempt keeps the player's progress.
        data.forget(player.m_20148_(), "collar_voice");
        ArrayList<ItemStack> broken = new ArrayList<>();
        // The packet's list has the collar first, followed by any locked paws that were consumed.
        broken.add(collar);
        broken.addAll(CollarRescueCompat.consumeLockedPaws(player));
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new ModNetwork.CollarBreakPacket(broken));
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12018_,
                SoundSource.PLAYERS, 1.0F, 0.7F);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_144243_,
                SoundSource.PLAYERS, 0.8F, 1.5F);
        RevengeHunt.presentChoice(player);
        return true;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void died(LivingDeathEvent event) {
        // Lowest priority sees the final cancel state, so a death cancelled by an earlier listener
        // does not reset progress.
        if (!event.isCanceled() && event.getEntity() instanceof ServerPlayer player) {
            CollarFreedomData.get(player.f_8924_).forget(player.m_20148_(), "collar_voice");
        }
    }

    private FreedomRitual() {}
}
