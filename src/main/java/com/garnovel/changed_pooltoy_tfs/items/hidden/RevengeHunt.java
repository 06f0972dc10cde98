/*
 * Tracks what happens after a player escapes a former owner. escaped opens a timed call keyed by
 * the freed player, presentChoice or answerCall sends it to the client, and choose either closes
 * it or starts a hunt against the owner. Open calls live in ESCAPES, with their answered and
 * prompted marks in two sets, and active hunts live in HUNTS keyed by hunter. The server tick
 * expires calls and, every tenth tick, refreshes each hunt's tracker, warnings and buffs. Death,
 * logout and server shutdown remove the entries touching the affected player and clear the
 * hunter's buffs and tracker.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class RevengeHunt {
	/**
	 * One minute at 20 ticks per second, used both as the offset for the call deadline and as the
	 * length of the client window.
	 */
	public static final int WINDOW_TICKS = 20 * 60;

	/**
	 * callId is random per escape, so a reply carrying the id of an earlier call no longer matches
	 * in choose.
	 */
	private record Escape(UUID owner, String ownerName, long deadline, UUID callId) {}

	/**
	 * Per-hunter state: notified and warnedAt gate the owner's warnings, warning holds the highest
	 * level already sent so messages only escalate, and buffs remembers the exact effect instances
	 * this class applied.
	 */
	private static final class Hunt {
		final UUID owner;
		final String ownerName;
		final String hunterName;
		long warnedAt;
		boolean notified;
		int warning;

		final Map<MobEffect, MobEffectInstance> buffs = new HashMap<>();

		Hunt(Escape escape, ServerPlayer hunter) {
			owner = escape.owner();
			ownerName = escape.ownerName();
			hunterName = hunter.getGameProfile().getName();
		}
	}

	private static final Map<UUID, Escape> ESCAPES = new HashMap<>();
	private static final Map<UUID, Hunt> HUNTS = new HashMap<>();
	/**
	 * Filled at death for a player whose hunt ended and emptied again on respawn, logout or
	 * shutdown; deathMessage returns null outside that span.
	 */
	private static final Map<UUID, Component> DEATH_MESSAGES = new HashMap<>();
	/**
	 * ANSWERED marks calls whose screen was sent, which choose requires; PROMPTED marks calls that
	 * already got the one-time answer hint.
	 */
	private static final Set<UUID> ANSWERED = new HashSet<>();
	private static final Set<UUID> PROMPTED = new HashSet<>();

	public static Component deathMessage(ServerPlayer player) {
		return DEATH_MESSAGES.get(player.getUUID());
	}

	public static boolean isTarget(ServerPlayer hunter, Entity target) {
		var hunt = HUNTS.get(hunter.getUUID());
		return hunt != null && hunt.owner.equals(target.getUUID());
	}

	/**
	 * Overworld game time gives one clock for all dimensions, so deadlines compare the same way
	 * wherever the player stands.
	 */
	private static long now(MinecraftServer server) {
		return server.overworld().getGameTime();
	}

	/**
	 * Starts a fresh call that replaces any earlier one for the same player and drops its answered
	 * and prompted marks. For example, escaping at game time 1000 sets a deadline of 2200. The
	 * owner is told only if online.
	 */
	static void escaped(ServerPlayer freed, UUID formerOwner, String ownerName) {
		var server = freed.getServer();
		ESCAPES.put(freed.getUUID(), new Escape(formerOwner, ownerName,
		    now(server) + WINDOW_TICKS, UUID.randomUUID()));
		ANSWERED.remove(freed.getUUID());
		PROMPTED.remove(freed.getUUID());
		sendWindow(freed, WINDOW_TICKS);
		freed.displayClientMessage(Component.translatable(
		    "message.changed_pooltoy_tfs.intercom_ringing"), true);

		var owner = server.getPlayerList().getPlayer(formerOwner);
		if (owner != null)
			owner.displayClientMessage(Component.translatable(
			    "message.changed_pooltoy_tfs.escaped", freed.getDisplayName()), true);
	}

	public static boolean canOpen(ServerPlayer player) {
		var escape = ESCAPES.get(player.getUUID());
		// The comparison is strict, so at exactly the deadline tick the call is already closed,
		// matching updateCalls, which expires calls at the deadline or later.
		return escape != null && now(player.getServer()) < escape.deadline();
	}

	/** Opens the revenge call on the client while the escape window lasts. */
	public static void presentChoice(ServerPlayer player) {
		if (!canOpen(player) || !player.isAlive()) return;
		var escape = ESCAPES.get(player.getUUID());
		// Marking the call answered before sending lets choose accept the reply; the packet
		// carries the remaining ticks, e.g. 700 when 500 of 1200 have passed.
		ANSWERED.add(player.getUUID());
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> player), new ModNetwork.RevengeCallPacket(escape.callId(),
		    escape.ownerName(), (int) (escape.deadline() - now(player.server))));
	}

	/** Crouching with nothing targeted and no container open answers the call. */
	public static void answerCall(ServerPlayer player) {
		// The 5-block ray must hit nothing and only the player's own inventory menu may be
		// current, so crouching while looking at a block or inside a container does not answer.
		if (!canOpen(player) || !player.isShiftKeyDown() || !player.isAlive()
		    || player.pick(5, 0, false).getType() != HitResult.Type.MISS
		    || player.containerMenu != player.inventoryMenu) return;
		var escape = ESCAPES.get(player.getUUID());
		ANSWERED.add(player.getUUID());
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> player), new ModNetwork.RevengeCallPacket(escape.callId(),
		    escape.ownerName(), (int) (escape.deadline() - now(player.getServer()))));
	}

	public static void choose(ServerPlayer hunter, UUID callId, boolean accept) {
		var escape = ESCAPES.get(hunter.getUUID());
		// The reply must match the open call's id and follow a sent screen; anything else is
		// ignored without touching state.
		if (escape == null || !escape.callId().equals(callId)
		    || !ANSWERED.contains(hunter.getUUID())) return;
		// Eligibility is read before finishCall, because removing the escape makes canOpen false
		// afterwards.
		var eligible = canOpen(hunter) && hunter.isAlive();
		// Any matching reply closes the call, whether accepted, declined or late, and the client
		// window is zeroed.
		finishCall(hunter);
		if (!eligible) return;
		if (!accept) {
			CollarFreedomData.get(hunter.server).mark(hunter.getUUID(), "forgiving");
			return;
		}
		var owner = hunter.getServer().getPlayerList().getPlayer(escape.owner());
		// An offline or dead owner ends the call with no hunt and no mark.
		if (owner == null || !owner.isAlive()) return;

		var star = OrbitEquipment.getStar(hunter);
		if (!star.isEmpty()) {
			// Song 2 is the one updateBuffs requires, so a worn star is switched to it for the
			// buffs to apply.
			StarOfOrbitItem.setSong(star, 2);
			OrbitMusicServerEvents.playNow(hunter);
		}

		CollarFreedomData.get(hunter.server).mark(hunter.getUUID(), "payback");
		var hunt = new Hunt(escape, hunter);
		HUNTS.put(hunter.getUUID(), hunt);

		var currentOwner = hunter.getServer().getPlayerList().getPlayer(hunt.owner);
		// The first update runs at once instead of waiting for the next tenth tick, so the tracker
		// and the owner's first message go out immediately.
		update(hunter, currentOwner, hunt);
	}

	private static void finishCall(ServerPlayer player) {
		ESCAPES.remove(player.getUUID());
		ANSWERED.remove(player.getUUID());
		PROMPTED.remove(player.getUUID());
		// Zero ticks closes the client window.
		sendWindow(player, 0);
	}

	private static void sendWindow(ServerPlayer player, int ticks) {
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> player), new ModNetwork.EscapeWindowPacket(ticks));
	}

	private static void clearTracker(ServerPlayer hunter) {
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> hunter), new ModNetwork.HuntTrackerPacket(false, "", new UUID(0, 0),
		    false, 0, 0, 0));
	}

	private static void update(ServerPlayer hunter, ServerPlayer owner, Hunt hunt) {
		// Buffs are refreshed before the owner check, so a hunter whose owner went offline loses
		// them on this pass.
		updateBuffs(hunter, owner, hunt);
		if (owner == null) {
			clearTracker(hunter);
			return;
		}

		if (!hunt.notified) {
			hunt.notified = true;
			hunt.warnedAt = now(hunter.server);
			owner.displayClientMessage(Component.translatable(
			    "message.changed_pooltoy_tfs.sins"), true);
		}

		var sameDimension = hunter.level() == owner.level();
		// Across dimensions the offsets and distance are sent as zero, with sameDimension false.
		var dx = sameDimension ? owner.getX() - hunter.getX() : 0;
		var dz = sameDimension ? owner.getZ() - hunter.getZ() : 0;
		var distance = sameDimension ? hunter.distanceTo(owner) : 0;
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> hunter), new ModNetwork.HuntTrackerPacket(true, hunt.ownerName,
		    hunt.owner, sameDimension, dx, dz, distance));

		// Range warnings wait 60 ticks after the first message and only rise. At 100 blocks, level
		// 1 sends unsafe; at 50 blocks, level 2 sends run; moving back to 100 sends nothing, since
		// 1 is not above 2.
		if (!sameDimension || now(hunter.server) - hunt.warnedAt < 60) return;
		int warning = distance <= 64 ? 2 : distance <= 128 ? 1 : 0;
		if (warning <= hunt.warning) return;
		hunt.warning = warning;
		owner.displayClientMessage(Component.translatable(warning == 2
		    ? "message.changed_pooltoy_tfs.run"
		    : "message.changed_pooltoy_tfs.unsafe"), true);
	}

	/**
	 * An effect counts as this hunt's only if it is still the very instance recorded, at amplifier
	 * 0, with at most 30 ticks left, ambient and hidden, so clearing never removes a matching
	 * effect from another source.
	 */
	private static boolean ownsBuff(ServerPlayer hunter, Hunt hunt, MobEffect effect) {
		var current = hunter.getEffect(effect);
		return current != null && current == hunt.buffs.get(effect)
		    && current.getAmplifier() == 0 && current.getDuration() <= 30
		    && current.isAmbient() && !current.isVisible();
	}

	private static void clearBuffs(ServerPlayer hunter, Hunt hunt) {
		for (var effect : hunt.buffs.keySet())
			if (ownsBuff(hunter, hunt, effect)) hunter.removeEffect(effect);
		// Recorded instances are forgotten even when they were not removed, so an effect replaced
		// by another source is left alone.
		hunt.buffs.clear();
	}

	private static void updateBuffs(ServerPlayer hunter, ServerPlayer owner, Hunt hunt) {
		var star = OrbitEquipment.getStar(hunter);
		// Buffs need both players alive in one dimension and the hunter wearing a star on song 2
		// with volume above zero.
		if (!hunter.isAlive() || owner == null || !owner.isAlive()
		    || hunter.level() != owner.level() || star.isEmpty()
		    || StarOfOrbitItem.getSong(star) != 2
		    || StarOfOrbitItem.getVolume(star) <= 0) {
			clearBuffs(hunter, hunt);
			return;
		}

		var speed = MobEffects.MOVEMENT_SPEED;
		var resistance = MobEffects.DAMAGE_RESISTANCE;

		for (var effect : List.of(speed, resistance)) {
			var current = hunter.getEffect(effect);
			// An effect of the same type from another source is kept, and the hunt stops tracking
			// it.
			if (current != null && !ownsBuff(hunter, hunt, effect)) {
				hunt.buffs.remove(effect);
				continue;
			}
			// 30 ticks outlasts the 10-tick refresh, so the buff stays continuous while updates
			// run and runs out within 30 ticks once they stop.
			hunter.addEffect(new MobEffectInstance(effect, 30, 0, true, false, true));
			// The instance is read back after addEffect so ownsBuff can compare by identity.
			hunt.buffs.put(effect, hunter.getEffect(effect));
		}
	}

	@SubscribeEvent
	public static void tick(net.minecraftforge.event.TickEvent.ServerTickEvent event) {
		if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
		if (ESCAPES.isEmpty() && HUNTS.isEmpty()) return;
		var server = event.getServer();
		// Calls are checked every tick so deadlines and the hint land on time; hunts are updated
		// only every tenth tick.
		updateCalls(server);
		if (server.getTickCount() % 10 != 0) return;

		HUNTS.forEach((hunterId, hunt) -> {
			var hunter = server.getPlayerList().getPlayer(hunterId);
			if (hunter != null) update(hunter, server.getPlayerList().getPlayer(hunt.owner), hunt);
		});
	}

	static void updateCalls(net.minecraft.server.MinecraftServer server) {
		ESCAPES.entrySet().removeIf(entry -> {
			var player = server.getPlayerList().getPlayer(entry.getKey());
			if (now(server) >= entry.getValue().deadline()) {
				ANSWERED.remove(entry.getKey());
				PROMPTED.remove(entry.getKey());
				if (player != null) sendWindow(player, 0);
				return true;
			}
			// The hint fires once, 40 ticks after the call opened: with a deadline of 2200 it
			// appears from 1040, unless the screen was already sent. PROMPTED.add returning false
			// stops repeats.
			if (player != null && !ANSWERED.contains(entry.getKey())
			    && now(server) >= entry.getValue().deadline() - WINDOW_TICKS + 40
			    && PROMPTED.add(entry.getKey()))
				player.displayClientMessage(Component.translatable(
				    "message.changed_pooltoy_tfs.intercom_answer"), true);
			return false;
		});
	}

	/**
	 * Running at lowest priority with the cancel check means only deaths that other handlers let
	 * stand end calls and hunts.
	 */
	@SubscribeEvent(priority = net.minecraftforge.eventbus.api.EventPriority.LOWEST)
	public static void died(net.minecraftforge.event.entity.living.LivingDeathEvent event) {
		if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer dead)) return;
		DEATH_MESSAGES.remove(dead.getUUID());
		ESCAPES.remove(dead.getUUID());
		ANSWERED.remove(dead.getUUID());
		PROMPTED.remove(dead.getUUID());
		HUNTS.entrySet().removeIf(entry -> {
			var hunt = entry.getValue();
			var hunterDied = entry.getKey().equals(dead.getUUID());
			var ownerDied = hunt.owner.equals(dead.getUUID());
			if (!hunterDied && !ownerDied) return false;

			var message = Component.translatable(hunterDied
			    ? "message.changed_pooltoy_tfs.revenge_failed"
			    : "message.changed_pooltoy_tfs.revenge_success",
			    hunt.hunterName, hunt.ownerName);
			var hunter = dead.getServer().getPlayerList().getPlayer(entry.getKey());
			// The message is stored only for deaths from sources other than the two steel ball
			// sources; putIfAbsent keeps the first one when a single death ends several hunts.
			if (!event.getSource().is(SteelBallDamageSource.NORMAL)
			    && !event.getSource().is(SteelBallDamageSource.HUNT))
				DEATH_MESSAGES.putIfAbsent(dead.getUUID(), message);
			// Only the owner dying while the hunter lives is marked as revenge for the hunter.
			if (ownerDied && !hunterDied)
				CollarFreedomData.get(dead.server).mark(entry.getKey(), "revenge");

			if (hunter != null) {
				clearBuffs(hunter, hunt);
				clearTracker(hunter);
			}
			return true;
		});
	}

	@SubscribeEvent
	public static void respawned(
	    net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) {
		DEATH_MESSAGES.remove(event.getEntity().getUUID());
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer leaving)) return;
		var playerId = leaving.getUUID();
		DEATH_MESSAGES.remove(playerId);
		HUNTS.entrySet().removeIf(entry -> {
			// A leaving player ends every hunt it takes part in, whether as hunter or as owner.
			if (!entry.getKey().equals(playerId) && !entry.getValue().owner.equals(playerId))
				return false;
			var hunter = entry.getKey().equals(playerId)
			    ? leaving
			    : leaving.getServer().getPlayerList().getPlayer(entry.getKey());
			if (hunter != null) {
				clearBuffs(hunter, entry.getValue());
				clearTracker(hunter);
			}
			return true;
		});
		// Calls are dropped when either the freed player or the former owner leaves; a freed
		// player who is still present gets the window closed.
		ESCAPES.entrySet().removeIf(entry -> {
			if (!entry.getKey().equals(playerId) && !entry.getValue().owner().equals(playerId))
				return false;
			ANSWERED.remove(entry.getKey());
			PROMPTED.remove(entry.getKey());
			var player = leaving.getServer().getPlayerList().getPlayer(entry.getKey());
			if (player != null && player != leaving) sendWindow(player, 0);
			return true;
		});
	}

	@SubscribeEvent
	public static void stopping(ServerStoppingEvent event) {
		// Buffs are removed here while players still exist, before stopped empties the maps.
		HUNTS.forEach((hunterId, hunt) -> {
			var hunter = event.getServer().getPlayerList().getPlayer(hunterId);
			if (hunter != null) clearBuffs(hunter, hunt);
		});
	}

	@SubscribeEvent
	public static void stopped(ServerStoppedEvent event) {
		// The maps are static, so clearing them keeps calls and hunts from carrying into the next
		// server started in the same process.
		ESCAPES.clear();
		HUNTS.clear();
		DEATH_MESSAGES.clear();
		ANSWERED.clear();
		PROMPTED.clear();
	}

	private RevengeHunt() {}
}
