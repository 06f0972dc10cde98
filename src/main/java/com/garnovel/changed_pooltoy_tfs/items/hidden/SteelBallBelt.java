/*
 * Implements a Curios belt that binds to the first server player carrying it and stores two steel
 * balls as saved item compounds under the MAIN_HAND and OFF_HAND keys of its tag. Other code
 * reaches the belt only through equipped, which finds the owner's belt in any Curios slot. ball
 * decodes a stored slot, and save writes an edited ball back by matching its BallId. transfer and
 * toggle move balls between hands and belt and flip the Fighting flag. The player tick clears that
 * flag once a hand fills, and ticks the stored balls each tick.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SteelBallBelt extends Item {
	// Client-side cache of the stacks decoded from the belt, so rendering reuses them until the stored tag changes
	private static final Map<Player, VisualBalls> VISUAL_BALLS = Collections.synchronizedMap(new WeakHashMap<>());

	/**
	 * Holds, per player, the last compound read from each belt slot and the stack decoded from it;
	 * the compounds are kept only for identity checks in ball.
	 */
	private static final class VisualBalls {
		CompoundTag rightSource;
		CompoundTag leftSource;
		ItemStack right = ItemStack.f_41583_;
		ItemStack left = ItemStack.f_41583_;
	}

	public SteelBallBelt() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int itemSlot, boolean selected) {
		// Binds only once: the Hunter check stops a later holder from overwriting the owner, and
		// client copies never bind because only a ServerPlayer passes.
		if (entity instanceof ServerPlayer player && !stack.m_41784_().m_128403_("Hunter")) {
			stack.m_41784_().m_128362_("Hunter", player.m_20148_());
			stack.m_41784_().m_128359_("HunterName", player.m_36316_().getName());
		}
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// The renderer is built on first request and then reused for every later render of
				// this item.
				if (renderer == null)
					renderer = new SteelBallHolsterItemRenderer();
				return renderer;
			}
		});
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(Component.m_237113_("Curios: belt • Stores two bound steel balls").m_130940_(ChatFormatting.GREEN));
		tooltip.add(Component.m_237113_("Middle-click: fighting mode | Double-click: draw / store").m_130940_(ChatFormatting.GRAY));
		if (stack.m_41782_())
			tooltip.add(Component.m_237113_("Bound to: " + stack.m_41783_().m_128461_("HunterName")));
	}

	public static ItemStack equipped(Player player) {
		// Without Curios loaded there is no slot to wear the belt in, so every belt feature sees
		// an empty stack.
		if (!ModList.get().isLoaded("curios")) return ItemStack.f_41583_;
		ICuriosItemHandler inventory = CuriosApi.getCuriosInventory(player).resolve().orElse(null);
		if (inventory == null) return ItemStack.f_41583_;
		// Scans every Curios slot group, not just belt slots, and returns the first belt owned by
		// this player; another player's belt is skipped. Callers edit the tag of the returned
		// stack and never put it back into the slot.
		for (ICurioStacksHandler group : inventory.getCurios().values()) {
			IDynamicStackHandler stacks = group.getStacks();
			for (int slot = 0; slot < stacks.getSlots(); slot++) {
				ItemStack stack = stacks.getStackInSlot(slot);
				if (stack.m_150930_(pooltoy_items.STEEL_BALL_BELT.get()) && owned(player, stack))
					return stack;
			}
		}
		return ItemStack.f_41583_;
	}

	/**
	 * Unbound belts, with no tag or no Hunter UUID, count as owned by nobody.
	 */
	private static boolean owned(Player player, ItemStack stack) {
		return stack.m_41782_() && stack.m_41783_().m_128403_("Hunter")
				&& stack.m_41783_().m_128342_("Hunter").equals(player.m_20148_());
	}

	public static ItemStack ball(Player player, InteractionHand hand) {
		ItemStack belt = equipped(player);
		// 10 is the compound tag type id
		if (belt.m_41619_() || !belt.m_41784_().m_128425_(hand.name(), 10))
			return ItemStack.f_41583_;
		CompoundTag source = belt.m_41784_().m_128469_(hand.name());
		// On the server each call decodes a fresh copy, so edits to the result persist only
		// through save.
		if (!player.m_9236_().f_46443_)
			return ItemStack.m_41712_(source);
		// On the client the decoded stack is cached per player and per hand. It is rebuilt only
		// when the compound under the hand key is a different instance (reference comparison, not
		// equality), so per-frame callers reuse one stack.
		VisualBalls cache = VISUAL_BALLS.computeIfAbsent(player, ignored -> new VisualBalls());
		if (hand == InteractionHand.MAIN_HAND) {
			if (cache.rightSource != source) {
				cache.rightSource = source;
				cache.right = ItemStack.m_41712_(source);
			}
			return cache.right;
		}
		if (cache.leftSource != source) {
			cache.leftSource = source;
			cache.left = ItemStack.m_41712_(source);
		}
		return cache.left;
	}

	public static void save(Player player, ItemStack ball) {
		// Balls without a BallId cannot be matched to a belt slot and are ignored.
		if (!ball.m_41782_() || !ball.m_41783_().m_128403_("BallId"))
			return;
		ItemStack belt = equipped(player);
		if (belt.m_41619_()) return;
		for (InteractionHand hand : InteractionHand.values()) {
			// Stored slots hold full saved stacks, so the ball's own tag sits under the nested tag
			// key; a missing slot yields an empty compound and fails the BallId test. Every
			// matching slot is overwritten with the ball's current state.
			CompoundTag stored = belt.m_41784_().m_128469_(hand.name()).m_128469_("tag");
			if (stored.m_128403_("BallId") && stored.m_128342_("BallId").equals(ball.m_41783_().m_128342_("BallId")))
				belt.m_41784_().m_128365_(hand.name(), ball.m_41739_(new CompoundTag()));
		}
	}

	public static boolean fighting(Player player) {
		ItemStack belt = equipped(player);
		// All conditions are checked on every call, so a Fighting flag left set while a hand holds
		// something still reads false before the tick clears it.
		return SteelBallForms.allowed(player) && handsFree(player) && !belt.m_41619_() && belt.m_41784_().m_128471_("Fighting");
	}

	public static boolean handsFree(Player player) {
		return player.m_21205_().m_41619_() && player.m_21206_().m_41619_();
	}

	public static List<ItemStack> balls(Player player) {
		ArrayList<ItemStack> result = new ArrayList<>();
		// Order is main held, main stored, off held, off stored; stored balls are added only while
		// fighting, and held entries may be empty stacks.
		for (InteractionHand hand : InteractionHand.values()) {
			result.add(player.m_21120_(hand));
			if (fighting(player)) result.add(ball(player, hand));
		}
		return result;
	}

	public static void toggle(ServerPlayer player) {
		if (!SteelBallForms.allowed(player)) return;
		ItemStack belt = equipped(player);
		// Refuses dead players and players with any container other than their own inventory open.
		if (belt.m_41619_() || !player.m_6084_() || player.f_36096_ != player.f_36095_) return;
		// Charge is settled before the flag changes, whichever way it flips.
		SharedSteelBallCharge.settle(player);
		boolean active = !belt.m_41784_().m_128471_("Fighting");
		// Turning off never needs empty hands; turning on does, and a refusal leaves the flag
		// unchanged.
		if (active && !handsFree(player)) {
			player.m_5661_(Component.m_237113_("Empty both hands to enter Steel Ball fighting mode."), true);
			return;
		}
		belt.m_41784_().m_128379_("Fighting", active);
		player.m_5661_(Component.m_237113_("Steel Ball fighting mode: " + (active ? "ON" : "OFF")), true);
	}

	public static void transfer(ServerPlayer player) {
		if (!SteelBallForms.allowed(player)) return;
		ItemStack belt = equipped(player);
		if (belt.m_41619_() || !player.m_6084_() || player.f_36096_ != player.f_36095_) return;
		ItemStack right = player.m_21205_();
		ItemStack left = player.m_21206_();
		// Wrecking conversion takes priority: if it handles the request nothing else happens.
		if (WreckingBallUpgrade.convert(player, belt)) return;
		// Holding this item in both hands means a recovery attempt instead of a draw or store.
		if (right.m_150930_(Items.f_42110_) && left.m_150930_(Items.f_42110_)) {
			recover(player, belt);
			return;
		}
		ItemStack storedRight = ball(player, InteractionHand.MAIN_HAND);
		ItemStack storedLeft = ball(player, InteractionHand.OFF_HAND);
		// Draw needs both hands empty and both stored balls bound to this player; store needs both
		// held balls bound and both belt slots empty. With one ball held and one stored, neither
		// holds.
		boolean draw = right.m_41619_() && left.m_41619_()
				&& SteelBallItem.boundTo(player, storedRight) && SteelBallItem.boundTo(player, storedLeft);
		boolean stow = SteelBallItem.boundTo(player, right) && SteelBallItem.boundTo(player, left)
				&& storedRight.m_41619_() && storedLeft.m_41619_();
		if (!draw && !stow) {
			player.m_5661_(Component.m_237113_("Use two empty hands to draw, or hold both your steel balls to store."), true);
			return;
		}
		SharedSteelBallCharge.settle(player);
		// Each iteration reads the stored ball before its key is removed, so these two steps must
		// stay in this order; on store the held stack is saved into the belt and the hand cleared.
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = draw ? ball(player, hand) : player.m_21120_(hand);
			if (draw) belt.m_41784_().m_128473_(hand.name());
			else belt.m_41784_().m_128365_(hand.name(), stack.m_41739_(new CompoundTag()));
			player.m_21008_(hand, draw ? stack : ItemStack.f_41583_);
		}
		// Drawing ends fighting mode and storing starts it; balls only lists stored balls while
		// Fighting is set.
		belt.m_41784_().m_128379_("Fighting", !draw);
	}

	private static void recover(ServerPlayer player, ItemStack belt) {
		// Recovery runs only for players recorded as having steel balls and without the
		// kept-steel-balls flag in persistent data.
		if (!CollarFreedomData.get(player.m_20194_()).hasSteelBalls(player.m_20148_())
				|| player.getPersistentData().m_128441_("changed_pooltoy_kept_steel_balls"))
			return;
		// Any bound ball anywhere in the inventory blocks recovery.
		for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
			if (SteelBallItem.boundTo(player, player.m_150109_().m_8020_(i))) {
				player.m_5661_(Component.m_237113_("Store your remaining Steel Balls in the holster first."), true);
				return;
			}
		}
		ItemStack right = ball(player, InteractionHand.MAIN_HAND);
		ItemStack left = ball(player, InteractionHand.OFF_HAND);
		boolean missingRight = !SteelBallItem.boundTo(player, right);
		boolean missingLeft = !SteelBallItem.boundTo(player, left);
		// Nothing is consumed when both stored balls are present.
		if (!missingRight && !missingLeft) return;
		SharedSteelBallCharge.settle(player);
		// Each recovery bumps a per-player counter, e.g. 2 becomes 3, and stamps the new value on
		// both balls, kept and recreated alike.
		int generation = player.getPersistentData().m_128451_("SpinRecoveryGeneration") + 1;
		player.getPersistentData().m_128405_("SpinRecoveryGeneration", generation);
		for (InteractionHand hand : InteractionHand.values()) {
			boolean missing = hand == InteractionHand.MAIN_HAND ? missingRight : missingLeft;
			ItemStack restored = missing ? SteelBallItem.newBall(player)
					: hand == InteractionHand.MAIN_HAND ? right : left;
			// Recreated balls take wrecking status from the belt's WreckingPair flag; a kept ball
			// keeps its own tags.
			if (missing && belt.m_41784_().m_128471_("WreckingPair"))
				restored.m_41784_().m_128379_("WreckingBall", true);
			restored.m_41784_().m_128405_("RecoveryGeneration", generation);
			belt.m_41784_().m_128365_(hand.name(), restored.m_41739_(new CompoundTag()));
			SharedSteelBallCharge.mirror(player, restored);
			save(player, restored);
		}
		// One of the held item is used from each hand.
		player.m_21205_().m_41774_(1);
		player.m_21206_().m_41774_(1);
		belt.m_41784_().m_128379_("Fighting", false);
		player.m_5661_(Component.m_237113_("The emerald turns. Your missing Steel Balls return to the holster."), true);
	}

	public static void giveSet(ServerPlayer player) {
		ItemStack belt = new ItemStack(pooltoy_items.STEEL_BALL_BELT.get());
		belt.m_41784_().m_128362_("Hunter", player.m_20148_());
		belt.m_41784_().m_128359_("HunterName", player.m_36316_().getName());
		// The new set starts in fighting mode only when both hands are already empty.
		belt.m_41784_().m_128379_("Fighting", handsFree(player));
		for (InteractionHand hand : InteractionHand.values())
			belt.m_41784_().m_128365_(hand.name(), SteelBallItem.newBall(player).m_41739_(new CompoundTag()));
		boolean equipped = false;
		if (ModList.get().isLoaded("curios")) {
			var inv = CuriosApi.getCuriosInventory(player).resolve();
			if (inv.isPresent()) {
				var slots = inv.get().getStacksHandler("belt");
				if (slots.isPresent()) {
					// Fills the first empty Curios belt slot. If Curios is absent or no such slot
					// is empty, the belt goes to the first free inventory slot, or is dropped at
					// the player when the inventory is full.
					for (int i = 0; i < slots.get().getStacks().getSlots(); i++)
						if (slots.get().getStacks().getStackInSlot(i).m_41619_()) {
							slots.get().getStacks().setStackInSlot(i, belt);
							equipped = true;
							break;
						}
				}
			}
		}
		if (!equipped) {
			int slot = player.m_150109_().m_36062_();
			if (slot >= 0)
				player.m_150109_().m_6836_(slot, belt);
			else
				player.m_36176_(belt, false);
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		// Runs once per tick on the server, in the end phase.
		if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player))
			return;
		ItemStack belt = equipped(player);
		// Filling either hand drops fighting mode and settles charge, matching the rule toggle
		// enforces.
		if (!belt.m_41619_() && belt.m_41784_().m_128471_("Fighting") && !handsFree(player)) {
			belt.m_41784_().m_128379_("Fighting", false);
			SharedSteelBallCharge.settle(player);
		}
		for (InteractionHand hand : InteractionHand.values()) {
			ItemStack stack = ball(player, hand);
			if (!stack.m_41619_()) {
				// Stored balls get the item tick with slot -1 and not selected, then the edited
				// copy is written back, because on the server ball returns a fresh decode.
				stack.m_41666_(player.m_9236_(), player, -1, false);
				save(player, stack);
			}
		}
	}

}
