/*
 * Tracks what a pooltoy has been filled with and drives every effect of that fill. A
 * shift-right-click with an oxygenated water or transfur gas canister, on yourself or on another
 * pooltoy, goes through useCanister into fill. fill raises inflation and records gas contents as
 * per-variant unit counts in persistent data under KEY. Deflation and death call deflated and
 * died, which release gas as client particle packets plus GasClouds and clear the data when
 * nothing is left. A wet medium adds a movement and swim speed penalty and pulls the body down in
 * water each tick, and POOL_FORMS and GAS_COLORS are lazy caches that are reset when the server
 * stops.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.fluid.TransfurGas;
import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.item.FluidCanister;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class InflationContents {
	/**
	 * KEY names the persistent-data compound that maps transfur variant registry keys to how many
	 * units of that variant the body holds.
	 */
	public static final String KEY = "PooltoyContents", MEDIUM_KEY = "PooltoyFillMedium";
	/**
	 * A fixed UUID lets updateWeight find and replace its own modifier on both the movement and
	 * swim speed attributes.
	 */
	private static final UUID WEIGHT = UUID.fromString("5dd4989b-cc67-480a-baad-58cfdd4d3faa");
	/**
	 * Maps each original variant to its pooltoy form; it is filled on the first poolForm call, and
	 * the two flags below mark the caches as built.
	 */
	private static final Map<TransfurVariant<?>, TransfurVariant<?>> POOL_FORMS = new IdentityHashMap<>();
	private static boolean mapped, colorsMapped;
	private static final Map<String, Color3> GAS_COLORS = new HashMap<>();

	private InflationContents() {
	}

	/**
	 * Reads the medium from the gameplay entity, so a body that is not an InflatableEntity always
	 * reports "air".
	 */
	public static String medium(LivingEntity entity) {
		var gameplay = PooltoyIdentity.gameplayEntity(entity);
		return gameplay instanceof InflatableEntity state ? state.changed_pooltoy$getMedium() : "air";
	}

	public static boolean wet(LivingEntity entity) {
		String medium = medium(entity);
		return medium.equals("water") || medium.equals("oxygenated_water");
	}

	/**
	 * The inflation-zero test looks at the passed entity itself, while protection and medium look
	 * at the gameplay entity; an empty body accepts air whatever medium it last held.
	 */
	public static boolean canAddAir(LivingEntity entity) {
		return !QueenBossProtection.isProtected(PooltoyIdentity.gameplayEntity(entity)) && ((entity instanceof InflatableEntity state && state.changed_pooltoy$getInflation() == 0) || medium(entity).equals("air"));
	}

	public static boolean safeFromOverfill(LivingEntity entity) {
		return QueenBossProtection.isProtected(PooltoyIdentity.gameplayEntity(entity)) || medium(entity).equals("oxygenated_water");
	}

	/**
	 * Normalises stored strings, and any unknown value, including "air" itself, becomes "air".
	 */
	public static String validMedium(String value) {
		return switch (value) {
			case "water", "oxygenated_water", "gas" -> value;
			default -> "air";
		};
	}

	/**
	 * Inflation is clamped to 0..100, and at 0 the velocity is returned unchanged. Otherwise the
	 * vertical speed is capped at a downward value, for example inflation 50 gives a cap of
	 * -0.105, so rising at 0.2 becomes -0.105 while falling at -0.3 is kept.
	 */
	public static double sinkingVelocity(double current, int inflation) {
		double factor = Math.min(100, Math.max(0, inflation)) / 100D;
		return factor == 0D ? current : Math.min(current, -0.01D - 0.19D * factor);
	}

	/**
	 * Inflation 100 gives 0.35 and inflation 40 gives 0.74; weight subtracts 1 to turn this into a
	 * MULTIPLY_TOTAL amount such as -0.26.
	 */
	public static double waterMovementMultiplier(int inflation) {
		return 1D - 0.65D * Math.min(100, Math.max(0, inflation)) / 100D;
	}

	/**
	 * Returns null for variants that have no pooltoy entry, which callers use to skip them.
	 */
	public static TransfurVariant<?> poolForm(TransfurVariant<?> original) {
		if (!mapped) {
			for (var entry : ExpandedPooltoys.allEntries())
				POOL_FORMS.put(entry.originalVariant().get(), entry.variant().get());
			mapped = true;
		}
		return POOL_FORMS.get(original);
	}

	public static boolean isOxygenated(ItemStack stack) {
		var id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return id != null && id.toString().equals("changed:oxygenated_water_canister");
	}

	/**
	 * Returns the medium a canister would add, or an empty string for any other item; plain water
	 * and air never come from an item.
	 */
	private static String input(ItemStack stack) {
		if (isOxygenated(stack)) return "oxygenated_water";
		if (stack.m_41720_() instanceof FluidCanister canister && canister.getFluid() instanceof TransfurGas)
			return "gas";
		return "";
	}

	public static boolean isFillCanister(ItemStack stack) {
		return !input(stack).isEmpty();
	}

	public static boolean wantsFill(Player player) {
		return player.m_6144_() && pooltoy_checker.isPooltoy(player)
				&& (!input(player.m_21205_()).isEmpty() || !input(player.m_21206_()).isEmpty());
	}

	/**
	 * Self-fill cancels the event on both sides so the item's normal use never runs, but only the
	 * server changes any state.
	 */
	@SubscribeEvent
	public static void use(PlayerInteractEvent.RightClickItem event) {
		var player = event.getEntity();
		var stack = event.getItemStack();
		String kind = input(stack);
		if (kind.isEmpty() || !player.m_6144_() || !pooltoy_checker.isPooltoy(player)) return;
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (player.m_9236_().f_46443_) return;
		useCanister(player, player, event.getHand());
	}

	/**
	 * High priority lets the canister take the interaction before normal-priority listeners handle
	 * it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void interact(PlayerInteractEvent.EntityInteract event) {
		fillOther(event, event.getTarget());
	}

	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void interactAt(PlayerInteractEvent.EntityInteractSpecific event) {
		fillOther(event, event.getTarget());
	}

	/**
	 * Returns true when the click was handled. Unlike self-fill, no sneaking is needed. A
	 * protected target still consumes the click with FAIL, and a non-pooltoy target falls through
	 * to other handlers.
	 */
	public static boolean fillOther(PlayerInteractEvent event, Entity clicked) {
		var player = event.getEntity();
		if (!(clicked instanceof LivingEntity target) || input(player.m_21120_(event.getHand())).isEmpty()
				|| player.m_5833_() || !player.m_6084_())
			return false;
		var gameplay = PooltoyIdentity.gameplayEntity(target);
		if (QueenBossProtection.isProtected(gameplay)) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);
			return true;
		}
		if (!gameplay.m_6084_() || !pooltoy_checker.isPooltoy(gameplay) || !(gameplay instanceof InflatableEntity))
			return false;
		event.setCanceled(true);
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!player.m_9236_().f_46443_) useCanister(player, gameplay, event.getHand());
		return true;
	}

	private static void useCanister(Player player, LivingEntity target, InteractionHand hand) {
		if (QueenBossProtection.isProtected(target)) return;
		if (!InflationToolCooldown.begin(player)) return;
		var stack = player.m_21120_(hand);
		String medium = input(stack);
		// Oxygenated water adds 10 units and gas adds 4, but a canister with no durability left
		// (damage equal to max damage) adds 0.
		int add = stack.m_41776_() - stack.m_41773_() > 0 ? medium.equals("oxygenated_water") ? 10 : 4 : 0;
		// A spent canister is only swapped for an empty one, because a damage of 0 still reaches
		// max damage inside consumeCanister.
		if (add == 0) {
			if (!player.m_150110_().f_35937_)
				consumeCanister(player, hand, stack, 0);
			return;
		}
		var gas = medium.equals("gas") ? (TransfurGas) ((FluidCanister) stack.m_41720_()).getFluid() : null;
		int used = fill(target, medium, gas, add);
		// fill refused, for example because the body is full, holds another medium or the gas has
		// no pool forms, so the canister is left untouched.
		if (used == 0) {
			player.m_5661_(Component.m_237115_(
					"message.changed_pooltoy_tfs.fill_blocked"), true);
			return;
		}
		if (!player.m_150110_().f_35937_) consumeCanister(player, hand, stack, 1);
		if (((InflatableEntity) target).changed_pooltoy$getInflation() >= InflatablePooltoy.POP_AT && !safeFromOverfill(target))
			InflatablePooltoy.popEntity(target);
	}

	/**
	 * Splits one canister off the held stack and moves the rest out of the hand. Example: a stack
	 * of 3 at damage 2 of 3 puts an empty canister in the hand and puts the other 2 into the
	 * inventory, or drops them if it is full.
	 */
	private static void consumeCanister(Player player, InteractionHand hand, ItemStack stack, int damage) {
		var result = stack.m_255036_(1);
		result.m_41721_(result.m_41773_() + damage);
		if (result.m_41773_() >= result.m_41776_())
			result = new ItemStack(ChangedBlocks.EMPTY_CANISTER.get().m_5456_());
		var remaining = stack.m_41777_();
		remaining.m_41774_(1);
		player.m_21008_(hand, result);
		if (!remaining.m_41619_() && !player.m_150109_().m_36054_(remaining))
			player.m_36176_(remaining, false);
	}

	/**
	 * Returns the units actually added; every refusal returns 0 before any state changes. After
	 * the next checks only "oxygenated_water" and "gas" can get through.
	 */
	public static int fill(LivingEntity entity, String medium, TransfurGas gas, int amount) {
		entity = PooltoyIdentity.gameplayEntity(entity);
		if (QueenBossProtection.isProtected(entity) || entity.m_9236_().f_46443_ || !entity.m_6084_()
				|| !pooltoy_checker.isPooltoy(entity) || !(entity instanceof InflatableEntity state) || amount <= 0)
			return 0;
		if (!validMedium(medium).equals(medium) || medium.equals("air") || medium.equals("water")) return 0;
		int oldInflation = state.changed_pooltoy$getInflation();
		String oldMedium = medium(entity);
		// Media never mix, so a partly filled body only takes more of the same medium.
		if (oldInflation > 0 && !oldMedium.equals(medium)) return 0;
		// Clamps to the room left, for example inflation 94 with amount 10 adds 6.
		int added = Math.min(amount, 100 - oldInflation);
		if (added <= 0) return 0;
		List<TransfurVariant<?>> variants = new ArrayList<>();
		if (medium.equals("gas")) {
			if (gas == null) return 0;
			// Each gas variant is mapped to its pool form, and a gas with none of them adds
			// nothing.
			for (var supplier : gas.variants) {
				TransfurVariant<?> poolForm = poolForm(supplier.get());
				if (poolForm != null) variants.add(poolForm);
			}
			if (variants.isEmpty()) return 0;
		}
		var contents = entity.getPersistentData().m_128469_(KEY);
		// An empty body starts fresh contents, so stale entries from an earlier fill are dropped.
		if (oldInflation == 0) contents = new CompoundTag();
		if (!variants.isEmpty()) {
			// Each unit picks a pool form uniformly, so the stored counts grow by exactly added;
			// oxygenated fills write an empty compound.
			for (int i = 0; i < added; i++) {
				var picked = variants.get(entity.m_217043_().m_188503_(variants.size()));
				String key = ChangedRegistry.TRANSFUR_VARIANT.get().getKey(picked).toString();
				contents.m_128405_(key, contents.m_128451_(key) + 1);
			}
		}
		entity.getPersistentData().m_128365_(KEY, contents);
		state.changed_pooltoy$setMedium(medium);
		state.changed_pooltoy$setInflation(oldInflation + added);
		InflatablePooltoy.updatePooltoyStats(entity);
		weight(entity);
		entity.m_9236_().m_5594_(null, entity.m_20183_(), ModSounds.POOLTOY_INFLATE.get(),
				SoundSource.PLAYERS, 1F, 1F);
		return added;
	}

	/**
	 * Gas is released before units are removed, so the particle palette reflects the contents
	 * before the loss. One unit is then removed per point of inflation lost, chosen by pick in
	 * proportion to the counts.
	 */
	public static void deflated(LivingEntity entity, int oldInflation, int newInflation) {
		if (entity.m_9236_().f_46443_) return;
		if (newInflation >= oldInflation) return;
		var contents = entity.getPersistentData().m_128469_(KEY);
		if (medium(entity).equals("gas") && entity.m_6084_() && pooltoy_checker.isPooltoy(entity)) {
			release(entity, contents, false);
			for (int i = 0; i < oldInflation - newInflation; i++) {
				String key = pick(contents, entity.m_217043_());
				if (key == null) break;
				int amount = contents.m_128451_(key) - 1;
				if (amount <= 0) contents.m_128473_(key);
				else contents.m_128405_(key, amount);
			}
		}
		// Reaching zero wipes contents, medium and weight; otherwise the weight is reapplied for
		// the new inflation.
		if (newInflation == 0) clear(entity);
		else weight(entity);
	}

	/**
	 * Only a popped gas body bursts forcefully; every death clears the fill state.
	 */
	public static void died(LivingEntity entity, boolean popped) {
		if (popped && medium(entity).equals("gas"))
			release(entity, entity.getPersistentData().m_128469_(KEY), true);
		clear(entity);
	}

	public static void clear(LivingEntity entity) {
		entity.getPersistentData().m_128473_(KEY);
		if (entity instanceof InflatableEntity state) state.changed_pooltoy$setMedium("air");
		removeWeight(entity);
	}


	/**
	 * Weighted random choice with each count clamped to 0..100. For {a:3, b:1} the total is 4, a
	 * draw of 0 to 2 gives a and 3 gives b; it returns null when nothing is left.
	 */
	static String pick(CompoundTag contents, RandomSource random) {
		int total = 0;
		for (var key : contents.getAllKeys())
			total += Math.max(0, Math.min(100, contents.m_128451_(key)));
		if (total == 0) return null;
		int selected = random.m_188503_(total);
		for (var key : contents.getAllKeys()) {
			int weight = Math.max(0, Math.min(100, contents.m_128451_(key)));
			selected -= weight;
			if (selected < 0) return key;
		}
		return null;
	}

	/**
	 * On first use, maps every pool-form key to its gas colour, with a later gas overwriting an
	 * earlier one for the same key. Counts are then summed per colour in key order, and unknown
	 * keys count as white.
	 */
	public static Map<Color3, Integer> particlePalette(CompoundTag contents) {
		if (!colorsMapped) {
			for (var fluid : ForgeRegistries.FLUIDS) {
				if (!(fluid instanceof TransfurGas gas)) continue;
				for (var supplier : gas.variants) {
					var variant = poolForm(supplier.get());
					if (variant != null) GAS_COLORS.put(ChangedRegistry.TRANSFUR_VARIANT.get().getKey(variant).toString(),
							gas.getColor());
				}
			}
			colorsMapped = true;
		}
		var weighted = new LinkedHashMap<Color3, Integer>();
		for (var key : contents.getAllKeys()) {
			int amount = contents.m_128451_(key);
			if (amount > 0) weighted.merge(GAS_COLORS.getOrDefault(key, Color3.WHITE), amount, Integer::sum);
		}
		return weighted;
	}

	public static void release(LivingEntity source, CompoundTag contents, boolean forceful) {
		if (!(source.m_9236_() instanceof ServerLevel level) || contents.isEmpty()) return;
		var outlet = GasOutlet.of(source);
		var normal = outlet.normal();
		var palette = particlePalette(contents);
		int total = palette.values().stream().mapToInt(Integer::intValue).sum();
		var position = outlet.position();
		for (var entry : palette.entrySet()) {
			// Each colour gets its share of 48 particles when forceful or 12 otherwise, with at
			// least one. For red 3 and blue 1, a gentle release gives 9 and 3.
			int particleCount = Math.max(1, Math.round((forceful ? 48F : 12F) * entry.getValue() / total));
			// A gentle release stretches the cloud along the outlet normal, 0.2 to 0.9 per axis,
			// while a forceful burst uses a fixed wide box.
			var spread = new Vec3(forceful ? 2D : Math.abs(normal.f_82479_) * 0.7D + 0.2D,
					forceful ? 1D : Math.abs(normal.f_82480_) * 0.7D + 0.2D,
					forceful ? 2D : Math.abs(normal.f_82481_) * 0.7D + 0.2D);
			var packet = new ModNetwork.GasCloudPacket(position, spread,
					entry.getKey().red(), entry.getKey().green(), entry.getKey().blue(),
					particleCount, PooltoyIdentity.gameplayEntity(source).m_19879_(), forceful);
			// Only players within 64 blocks get the packet.
			for (var player : level.m_6907_()) {
				if (player.m_20182_().m_82557_(position) <= 64D * 64D)
					ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
			}
		}
		GasClouds.add(source, contents, forceful);
	}

	private static void removeWeight(LivingEntity entity) {
		applyWeight(entity, 0D);
	}

	public static void weight(LivingEntity entity) {
		double movement = wet(entity) && entity instanceof InflatableEntity state
				? waterMovementMultiplier(state.changed_pooltoy$getInflation()) - 1D
				: 0D;
		applyWeight(entity, movement);
	}

	private static void applyWeight(LivingEntity entity, double movement) {
		updateWeight(entity.m_21051_(Attributes.f_22279_), movement);
		updateWeight(entity.m_21051_(ForgeMod.SWIM_SPEED.get()), movement);
	}

	/**
	 * Skips the update when the amount is unchanged and removes any old modifier before adding,
	 * since a second modifier with the same UUID is rejected.
	 */
	private static void updateWeight(AttributeInstance attribute, double movement) {
		if (attribute == null) return;
		var modifier = attribute.m_22111_(WEIGHT);
		if (movement == 0D) {
			if (modifier != null) attribute.m_22120_(WEIGHT);
			return;
		}
		if (modifier != null && modifier.m_22218_() == movement) return;
		if (modifier != null) attribute.m_22120_(WEIGHT);
		attribute.addTransientModifier(new AttributeModifier(WEIGHT, "Pooltoy water weight", movement,
				AttributeModifier.Operation.MULTIPLY_TOTAL));
	}

	/**
	 * Clears the lazy caches so the next server rebuilds them from its own registries.
	 */
	@SubscribeEvent
	public static void stopped(ServerStoppedEvent event) {
		POOL_FORMS.clear();
		GAS_COLORS.clear();
		mapped = false;
		colorsMapped = false;
	}

	/**
	 * Only wet players are handled. A wet player who is no longer a pooltoy has the fill cleared
	 * on the server, the weight is refreshed every 10 ticks, and sinking is applied on both sides.
	 */
	@SubscribeEvent
	public static void tick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END || !wet(event.player)) return;
		var player = event.player;
		if (!pooltoy_checker.isPooltoy(player)) {
			if (!player.m_9236_().f_46443_) clear(player);
			return;
		}
		if (!player.m_9236_().f_46443_ && player.f_19797_ % 10 == 0) weight(player);
		if (player.m_20069_() && !player.m_5833_() && !player.m_150110_().flying) {
			var velocity = player.m_20184_();
			player.m_20334_(velocity.f_82479_, sinkingVelocity(velocity.f_82480_,
					((InflatableEntity) player).changed_pooltoy$getInflation()), velocity.f_82481_);
		}
	}

	/**
	 * Skips players, which tick handles, and bodies whose gameplay entity is another entity.
	 */
	@SubscribeEvent
	public static void npcTick(LivingEvent.LivingTickEvent event) {
		var living = event.getEntity();
		if (living instanceof Player || PooltoyIdentity.gameplayEntity(living) != living || !wet(living)) return;
		if (!living.m_6084_() || !pooltoy_checker.isPooltoy(living)) {
			if (!living.m_9236_().f_46443_) clear(living);
			return;
		}
		if (!living.m_9236_().f_46443_ && living.f_19797_ % 10 == 0) weight(living);
		if (living.m_20069_()) {
			var velocity = living.m_20184_();
			living.m_20334_(velocity.f_82479_, sinkingVelocity(velocity.f_82480_,
					((InflatableEntity) living).changed_pooltoy$getInflation()), velocity.f_82481_);
		}
	}

	/**
	 * Lowest priority runs this after other clone handlers. Contents and medium are copied only
	 * when the new player already holds inflation, which they do not set.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void clone(PlayerEvent.Clone event) {
		var original = event.getOriginal();
		var player = event.getEntity();
		if (original.getPersistentData().m_128441_(KEY) && player instanceof InflatableEntity state
				&& state.changed_pooltoy$getInflation() > 0) {
			player.getPersistentData().m_128365_(KEY, original.getPersistentData().m_128469_(KEY).m_6426_());
			state.changed_pooltoy$setMedium(medium(original));
			weight(player);
		}
	}
}
