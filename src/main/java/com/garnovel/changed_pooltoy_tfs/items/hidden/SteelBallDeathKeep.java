/*
 * Keeps a player's own steel balls and belts through death. drops() pulls them out of the death
 * drops and stores copies as a list under KEY in persistent data. clonePlayer() moves that list to
 * the respawned player and calls restore(), which puts belts in a free Curios belt slot or else in
 * the inventory. tick() retries restore() while anything is still stored.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.Iterator;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SteelBallDeathKeep {
    /**
     * Holds a list of saved item stack compounds; restore() removes it once nothing is left to
     * give back.
     */
    static final String KEY = "changed_pooltoy_kept_steel_balls";

    private SteelBallDeathKeep() {
    }

    /**
     * Accepts only the two steel ball items with a tag whose "Hunter" entry equals the player's
     * id; stacks without a tag are rejected before the tag is read.
     */
    static boolean owned(Player player, ItemStack stack) {
        return (stack.m_150930_(pooltoy_items.STEEL_BALL.get()) || stack.m_150930_(pooltoy_items.STEEL_BALL_BELT.get())) && stack.m_41782_() && stack.m_41783_().m_128403_("Hunter") && player.m_20148_().equals(stack.m_41783_().m_128342_("Hunter"));
    }

    /**
     * LOWEST priority lets other handlers change the drop list first, so only stacks still dropped
     * are kept.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void drops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Starts from any list already stored, so unrestored stacks from an earlier death are
        // appended to, not lost.
        ListTag kept = player.getPersistentData().m_128437_(KEY, 10);
        Iterator<ItemEntity> iterator = event.getDrops().iterator();
        while (iterator.hasNext()) {
            ItemEntity drop = iterator.next();
            if (!owned(player, drop.m_32055_())) continue;
            // A copy is recalled and saved, leaving the dropped entity's own stack as it was
            // before it is removed.
            ItemStack stack = drop.m_32055_().m_41777_();
            recall(stack, player.m_9236_().m_46467_());
            kept.add(stack.m_41739_(new CompoundTag()));
            iterator.remove();
        }
        if (!kept.isEmpty()) player.getPersistentData().m_128365_(KEY, kept);
    }

    /**
     * Clears throw and spin state so a kept ball comes back at rest: a ball with "Flight" first
     * goes through SteelBallItem.restore, then both spin entries are dropped. For a belt, each
     * ball stored under a hand name is loaded, recalled and written back.
     */
    private static void recall(ItemStack stack, long now) {
        if (stack.m_150930_(pooltoy_items.STEEL_BALL.get())) {
            if (stack.m_41784_().m_128403_("Flight")) SteelBallItem.restore(stack, now);
            stack.m_41784_().m_128473_("SpinStart");
            stack.m_41784_().m_128473_("SharedSpinDuration");
        } else if (stack.m_150930_(pooltoy_items.STEEL_BALL_BELT.get())) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack ball = ItemStack.m_41712_(stack.m_41784_().m_128469_(hand.name()));
                if (ball.m_41619_()) continue;
                recall(ball, now);
                stack.m_41784_().m_128365_(hand.name(), ball.m_41739_(new CompoundTag()));
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void clonePlayer(PlayerEvent.Clone event) {
        if (!event.isWasDeath() || !(event.getEntity() instanceof ServerPlayer player)) return;
        CompoundTag original = event.getOriginal().getPersistentData();
        if (!original.m_128441_(KEY)) return;
        // The list is copied and then removed from the old player, so it cannot be handed back
        // twice.
        player.getPersistentData().m_128365_(KEY, original.m_128437_(KEY, 10).m_6426_());
        original.m_128473_(KEY);
        restore(player);
    }

    static void restore(ServerPlayer player) {
        // Rebuilt on each call, so KEY ends up holding only stacks still waiting, and is deleted
        // when none are.
        ListTag remaining = new ListTag();
        for (Tag entry : player.getPersistentData().m_128437_(KEY, 10)) {
            ItemStack stack = ItemStack.m_41712_((CompoundTag) entry);
            if (stack.m_41619_()) continue;
            if (!stack.m_150930_(pooltoy_items.STEEL_BALL_BELT.get()) || !equip(player, stack)) {
                // Adds only when the inventory reports a free slot (index not negative); whatever
                // stays unplaced is kept for the next try.
                if (player.m_150109_().m_36062_() >= 0) player.m_150109_().m_36054_(stack);
                if (!stack.m_41619_()) remaining.add(stack.m_41739_(new CompoundTag()));
            }
        }
        if (remaining.isEmpty()) player.getPersistentData().m_128473_(KEY);
        else player.getPersistentData().m_128365_(KEY, remaining);
    }

    private static boolean equip(ServerPlayer player, ItemStack stack) {
        // Curios missing, no Curios inventory or no "belt" slot type all return false, sending the
        // belt to the inventory.
        if (!ModList.get().isLoaded("curios")) return false;
        ICuriosItemHandler inventory = CuriosApi.getCuriosInventory(player).resolve().orElse(null);
        if (inventory == null) return false;
        ICurioStacksHandler belt = inventory.getStacksHandler("belt").orElse(null);
        if (belt == null) return false;
        // Uses the first empty belt slot; occupied slots are never replaced.
        for (int slot = 0; slot < belt.getStacks().getSlots(); slot++) {
            if (!belt.getStacks().getStackInSlot(slot).m_41619_()) continue;
            belt.getStacks().setStackInSlot(slot, stack);
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Every 20 ticks, at END, while the player is alive and KEY exists, so leftovers are
        // retried about once a second.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player && player.m_6084_() && player.f_19797_ % 20 == 0 && player.getPersistentData().m_128441_(KEY)) restore(player);
    }
}
