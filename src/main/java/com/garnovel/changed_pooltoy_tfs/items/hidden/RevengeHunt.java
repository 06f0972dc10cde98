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
			hunterName = hunter.m_36316_().getName();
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
		return DEATH_MESSAGES.get(player.m_20148_());
	}

	public static boolean isTarget(ServerPlayer hunter, Entity target) {
		var hunt = HUNTS.get(hunter.m_20148_());
		return hunt != null && hunt.owner.equals(target.m_20148_());
	}

	/**
	 * Overworld game time gives one clock for all dimensions, so deadlines compare the same way
	 * wherever the player stands.
	 */
	private static long now(MinecraftServer server) {
		return server.m_129783_().m_46467_();
	}

	/**
	 * Starts a fresh call that replaces any earlier one for the same player and drops its answered
	 * and prompted marks. For example, escaping at game time 1000 sets a deadline of 2200. The
	 * owner is told only if online.
	 */
	static void escaped(ServerPlayer freed, UUID formerOwner, String ownerName) {
		var server = freed.m_20194_();
		ESCAPES.put(freed.m_20148_(), new Escape(formerOwner, ownerName,
		    now(server) + WINDOW_TICKS, UUID.randomUUID()));
		ANSWERED.remove(freed.m_20148_());
		PROMPTED.remove(freed.m_20148_());
		sendWindow(freed, WINDOW_TICKS);
		freed.m_5661_(Component.m_237115_(
		    "message.changed_pooltoy_tfs.intercom_ringing"), true);

		var owner = server.m_6846_().m_11259_(formerOwner);
		if (owner != null)
			owner.m_5661_(Component.m_237110_(
			    "message.changed_pooltoy_tfs.escaped", freed.m_5446_()), true);
	}

	public static boolean canOpen(ServerPlayer player) {
		var escape = ESCAPES.get(player.m_20148_());
		// The comparison is strict, so at exactly the deadline tick the call is already closed,
		// matching updateCalls, which expires calls at the deadline or later.
		return escape != null && now(player.m_20194_()) < escape.deadline();
	}

	/** Opens the revenge call on the client while the escape window lasts. */
	public static void presentChoice(ServerPlayer player) {
		if (!canOpen(player) || !player.m_6084_()) return;
		var escape = ESCAPES.get(player.m_20148_());
		// Marking the call answered before sending lets choose accept the reply; the packet
		// carries the remaining ticks, e.g. 700 when 500 of 1200 have passed.
		ANSWERED.add(player.m_20148_());
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> player), new ModNetwork.RevengeCallPacket(escape.callId(),
		    escape.ownerName(), (int) (escape.deadline() - now(player.f_8924_))));
	}

	/** Crouching with nothing targeted and no container open answers the call. */
	public static void answerCall(ServerPlayer player) {
		// The 5-block ray must hit nothing and only the player's own inventory menu may be
		// current, so crouching while looking at a block or inside a container does not answer.
		if (!canOpen(player) || !player.m_6144_() || !player.m_6084_()
		    || player.m_19907_(5, 0, false).m_6662_() != HitResult.Type.MISS
		    || player.f_36096_ != player.f_36095_) return;
		var escape = ESCAPES.get(player.m_20148_());
		ANSWERED.add(player.m_20148_());
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> player), new ModNetwork.RevengeCallPacket(escape.callId(),
		    escape.ownerName(), (int) (escape.deadline() - now(player.m_20194_()))));
	}

	public static void choose(ServerPlayer hunter, UUID callId, boolean accept) {
		var escape = ESCAPES.get(hunter.m_20148_());
		// The reply must match the open call's id and follow a sent screen; anything else is
		// ignored without touching state.
		if (escape == null || !escape.callId().equals(callId)
		    || !ANSWERED.contains(hunter.m_20148_())) return;
		// Eligibility is read before finishCall, because removing the escape makes canOpen false
		// afterwards.
		var eligible = canOpen(hunter) && hunter.m_6084_();
		// Any matching reply closes the call, whether accepted, declined or late, and the client
		// window is zeroed.
		finishCall(hunter);
		if (!eligible) return;
		if (!accept) {
			CollarFreedomData.get(hunter.f_8924_).mark(hunter.m_20148_(), "forgiving");
			return;
		}
		var owner = hunter.m_20194_().m_6846_().m_11259_(escape.owner());
		// An offline or dead owner ends the call with no hunt and no mark.
		if (owner == null || !owner.m_6084_()) return;

		var star = OrbitEquipment.getStar(hunter);
		if (!star.m_41619_()) {
			// Song 2 is the one updateBuffs requires, so a worn star is switched to it for the
			// buffs to apply.
			StarOfOrbitItem.setSong(star, 2);
			OrbitMusicServerEvents.playNow(hunter);
		}

		CollarFreedomData.get(hunter.f_8924_).mark(hunter.m_20148_(), "payback");
		var hunt = new Hunt(escape, hunter);
		HUNTS.put(hunter.m_20148_(), hunt);

		var currentOwner = hunter.m_20194_().m_6846_().m_11259_(hunt.owner);
		// The first update runs at once instead of waiting for the next tenth tick, so the tracker
		// and the owner's first message go out immediately.
		update(hunter, currentOwner, hunt);
	}

	private static void finishCall(ServerPlayer player) {
		ESCAPES.remove(player.m_20148_());
		ANSWERED.remove(player.m_20148_());
		PROMPTED.remove(player.m_20148_());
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
			hunt.warnedAt = now(hunter.f_8924_);
			owner.m_5661_(Component.m_237115_(
			    "message.changed_pooltoy_tfs.sins"), true);
		}

		var sameDimension = hunter.m_9236_() == owner.m_9236_();
		// Across dimensions the offsets and distance are sent as zero, with sameDimension false.
		var dx = sameDimension ? owner.m_20185_() - hunter.m_20185_() : 0;
		var dz = sameDimension ? owner.m_20189_() - hunter.m_20189_() : 0;
		var distance = sameDimension ? hunter.m_20270_(owner) : 0;
		ModNetwork.CHANNEL.send(net.minecraftforge.network.PacketDistributor.PLAYER.with(
		    () -> hunter), new ModNetwork.HuntTrackerPacket(true, hunt.ownerName,
		    hunt.owner, sameDimension, dx, dz, distance));

		// Range warnings wait 60 ticks after the first message and only rise. At 100 blocks, level
		// 1 sends unsafe; at 50 blocks, level 2 sends run; moving back to 100 sends nothing, since
		// 1 is not above 2.
		if (!sameDimension || now(hunter.f_8924_) - hunt.warnedAt < 60) return;
		int warning = distance <= 64 ? 2 : distance <= 128 ? 1 : 0;
		if (warning <= hunt.warning) return;
		hunt.warning = warning;
		owner.m_5661_(Component.m_237115_(warning == 2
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
		if (!hunter.m_6084_() || owner == null || !owner.m_6084_()
		    || hunter.m_9236_() != owner.m_9236_() || star.m_41619_()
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
			hunter.m_7292_(new MobEffectInstance(effect, 30, 0, true, false, true));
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
		if (server.m_129921_() % 10 != 0) return;

		HUNTS.forEach((hunterId, hunt) -> {
			var hunter = server.m_6846_().m_11259_(hunterId);
			if (hunter != null) update(hunter, server.m_6846_().m_11259_(hunt.owner), hunt);
		});
	}

	static void updateCalls(net.minecraft.server.MinecraftServer server) {
		ESCAPES.entrySet().removeIf(entry -> {
			var player = server.m_6846_().m_11259_(entry.getKey());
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
				player.m_5661_(Component.m_237115_(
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
		DEATH_MESSAGES.remove(dead.m_20148_());
		if (ESCAPES.remove(dead.m_20148_()) != null) sendWindow(dead, 0);
		ANSWERED.remove(dead.m_20148_());
		PROMPTED.remove(dead.m_20148_());
		HUNTS.entrySet().removeIf(entry -> {
			var hunt = entry.getValue();
			var hunterDied = entry.getKey().equals(dead.m_20148_());
			var ownerDied = hunt.owner.equals(dead.m_20148_());
			if (!hunterDied && !ownerDied) return false;

			var message = Component.m_237110_(hunterDied
			    ? "message.changed_pooltoy_tfs.revenge_failed"
			    : "message.changed_pooltoy_tfs.revenge_success",
			    hunt.hunterName, hunt.ownerName);
			var hunter = dead.m_20194_().m_6846_().m_11259_(entry.getKey());
			// The message is stored only for deaths from sources other than the two steel ball
			// sources; putIfAbsent keeps the first one when a single death ends several hunts.
			if (!event.getSource().m_276093_(SteelBallDamageSource.NORMAL)
			    && !event.getSource().m_276093_(SteelBallDamageSource.HUNT))
				DEATH_MESSAGES.putIfAbsent(dead.m_20148_(), message);
			// Only the owner dying while the hunter lives is marked as revenge for the hunter.
			if (ownerDied && !hunterDied)
				CollarFreedomData.get(dead.f_8924_).mark(entry.getKey(), "revenge");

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
		DEATH_MESSAGES.remove(event.getEntity().m_20148_());
	}

	@SubscribeEvent
	public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer leaving)) return;
		var playerId = leaving.m_20148_();
		DEATH_MESSAGES.remove(playerId);
		HUNTS.entrySet().removeIf(entry -> {
			// A leaving player ends every hunt it takes part in, whether as hunter or as owner.
			if (!entry.getKey().equals(playerId) && !entry.getValue().owner.equals(playerId))
				return false;
			var hunter = entry.getKey().equals(playerId)
			    ? leaving
			    : leaving.m_20194_().m_6846_().m_11259_(entry.getKey());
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
			var player = leaving.m_20194_().m_6846_().m_11259_(entry.getKey());
			if (player != null && player != leaving) sendWindow(player, 0);
			return true;
		});
	}

	@SubscribeEvent
	public static void stopping(ServerStoppingEvent event) {
		// Buffs are removed here while players still exist, before stopped empties the maps.
		HUNTS.forEach((hunterId, hunt) -> {
			var hunter = event.getServer().m_6846_().m_11259_(hunterId);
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
