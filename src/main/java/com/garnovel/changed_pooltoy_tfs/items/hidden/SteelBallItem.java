/*
 * Implements the steel ball item, a throwable bound to one player whose NBT tag carries its owner,
 * a BallId, a recovery generation, the selected mode, and its flight and cooldown state. A ball is
 * bound by newBall, or by bindUnowned on an inventory tick, throw or use. After that, boundTo and
 * usable gate every action, and the holder's own ball is retired once its RecoveryGeneration falls
 * behind the player's persistent SpinRecoveryGeneration. throwBall reads the charge and the
 * effective mode, launches a SteelBallProjectile carrying the BallId and a fresh flight UUID, and
 * marks the stack with Flight. findFlight and hasFlight locate the stack by those two ids, and
 * restore clears Flight and sets a cooldown.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class SteelBallItem extends Item {
    /**
     * Indexed by the BallMode tag through mode(), so the order fixes the numbers used by
     * chargeTicks, chargeCost and throwBall's damage formula: 2 is Drilling and 3 is Curving.
     */
    public static final String[] MODES = {"Straight", "Ricochet", "Drilling", "Curving"};

    public SteelBallItem() { super(new Properties().m_41487_(1)); }

    @Deprecated
    public static boolean grantPair(ServerPlayer player) { return false; }

    /**
     * Builds a stack that is already bound, stamping the current SpinRecoveryGeneration so that
     * boundTo accepts it until the player's counter changes.
     */
    public static ItemStack newBall(ServerPlayer player) {
        ItemStack stack = new ItemStack(pooltoy_items.STEEL_BALL.get());
        stack.m_41784_().m_128362_("Hunter", player.m_20148_());
        stack.m_41784_().m_128359_("HunterName", player.m_36316_().getName());
        stack.m_41784_().m_128362_("BallId", UUID.randomUUID());
        stack.m_41784_().m_128405_("RecoveryGeneration", player.getPersistentData().m_128451_("SpinRecoveryGeneration"));
        return stack;
    }

    /**
     * Writes the same fields as newBall, but only onto a ball with no Hunter, no Flight and no
     * RetiredSpinBall. An owned ball therefore never changes owner here, and a retired ball cannot
     * be re-bound.
     */
    private static void bindUnowned(ServerPlayer player, ItemStack stack) {
        if (!stack.m_150930_(pooltoy_items.STEEL_BALL.get())) return;
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128403_("Hunter") || tag.m_128403_("Flight") || tag.m_128471_("RetiredSpinBall")) return;
        tag.m_128362_("Hunter", player.m_20148_());
        tag.m_128359_("HunterName", player.m_36316_().getName());
        tag.m_128362_("BallId", UUID.randomUUID());
        tag.m_128405_("RecoveryGeneration", player.getPersistentData().m_128451_("SpinRecoveryGeneration"));
    }

    /**
     * Needs ownership and also the WreckingBallUpgrade.canUse gate.
     */
    public static boolean usable(Player player, ItemStack stack) {
        return boundTo(player, stack) && WreckingBallUpgrade.canUse(player, stack);
    }

    // On the server, balls from an older recovery generation no longer count as bound.
    public static boolean boundTo(Player player, ItemStack stack) {
        // Owner UUID must match Hunter and RetiredSpinBall must be unset. The generation
        // comparison is skipped whenever the level's f_46443_ flag is true.
        return stack.m_150930_(pooltoy_items.STEEL_BALL.get()) && stack.m_41782_()
                && stack.m_41783_().m_128403_("Hunter") && stack.m_41783_().m_128342_("Hunter").equals(player.m_20148_())
                && !stack.m_41783_().m_128471_("RetiredSpinBall")
                && (player.m_9236_().f_46443_ || stack.m_41783_().m_128451_("RecoveryGeneration")
                        == player.getPersistentData().m_128451_("SpinRecoveryGeneration"));
    }

    /**
     * Does nothing unless the player is alive, allowed by SteelBallForms, and f_36096_ is
     * f_36095_. The sound plays only when start reports true.
     */
    public static void charge(ServerPlayer player) {
        if (!player.m_6084_() || !SteelBallForms.allowed(player) || player.f_36096_ != player.f_36095_) return;
        boolean started = SharedSteelBallCharge.start(player);
        if (started) {
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11739_,
                    SoundSource.PLAYERS, 0.5F, 1.6F);
        }
    }

    /**
     * Ready means usable, not in flight, and level time at or past ReadyAt, which throwBall
     * requires before launching.
     */
    public static boolean ready(Player player, ItemStack stack) {
        return usable(player, stack) && !stack.m_41784_().m_128403_("Flight")
                && player.m_9236_().m_46467_() >= stack.m_41784_().m_128454_("ReadyAt");
    }

    /**
     * floorMod wraps any stored value into 0..3, so -1 becomes 3 (Curving) and 5 becomes 1. A
     * stack with no tag is Straight.
     */
    public static int mode(ItemStack stack) {
        return stack.m_41782_() ? Math.floorMod(stack.m_41783_().m_128451_("BallMode"), MODES.length) : 0;
    }

    public static int chargeTicks(ItemStack stack) {
        // Base ticks for a full charge in each mode. Within these files only the tooltip uses it,
        // after scaling by spin level and capacity.
        return switch (mode(stack)) { case 1 -> 70; case 2 -> 100; case 3 -> 80; default -> 40; };
    }

    /**
     * Fraction of a full charge that a throw in this mode spends. effectiveMode divides it by
     * capacity to find the charge required.
     */
    public static float chargeCost(int mode) {
        return switch (mode) { case 1 -> .20F; case 2 -> .30F; case 3 -> .25F; default -> .10F; };
    }

    /**
     * Keeps the selected mode only if the charge covers its scaled cost, otherwise falls back to
     * Straight (0). For example, Drilling costs .30, which at capacity 1.5 needs .20. The .0001
     * slack lets a charge of exactly .2 pass even if float rounding leaves it slightly under.
     */
    static int effectiveMode(Player player, ItemStack stack, InteractionHand hand) {
        float cap = player.m_9236_().f_46443_
                ? SpinProgression.capacity(SpinProgression.levelForXp(stack.m_41784_().m_128451_("SpinTrainingXp")))
                : SpinProgression.capacity(player);
        return chargeAmount(player, stack, hand) + .0001F >= chargeCost(mode(stack)) / cap ? mode(stack) : 0;
    }

    /**
     * Steps every usable ball by direction with wraparound, clears SpinStart and SpinHand, and
     * saves each ball back to the belt. settle runs before any mode changes. changed stays -1 when
     * no ball qualified, so no message is sent. Otherwise the message names the last ball's new
     * mode.
     */
    public static void cycleMode(ServerPlayer player, int direction) {
        if (!player.m_6084_() || !SteelBallForms.allowed(player) || player.f_36096_ != player.f_36095_) return;
        int changed = -1;
        SharedSteelBallCharge.settle(player);
        for (ItemStack stack : SteelBallBelt.balls(player)) {
            if (!usable(player, stack)) continue;
            changed = Math.floorMod(mode(stack) + direction, MODES.length);
            stack.m_41784_().m_128405_("BallMode", changed);
            stack.m_41784_().m_128473_("SpinStart");
            stack.m_41784_().m_128473_("SpinHand");
            SteelBallBelt.save(player, stack);
        }
        if (changed >= 0) player.m_5661_(Component.m_237113_("Steel Ball: " + MODES[changed]), true);
    }

    /**
     * Search order: the belt ball for each hand, then every inventory slot, then the stack from
     * f_36096_.m_142621_(). Returns the first stack whose BallId and Flight both match, or the
     * empty stack.
     */
    static ItemStack findFlight(ServerPlayer player, UUID ball, UUID flight) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stored = SteelBallBelt.ball(player, hand);
            if (matchesFlight(stored, ball, flight)) return stored;
        }
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (matchesFlight(stack, ball, flight)) return stack;
        }
        ItemStack carried = player.f_36096_.m_142621_();
        return matchesFlight(carried, ball, flight) ? carried : ItemStack.f_41583_;
    }

    /**
     * Same search as findFlight, except that the belt is checked through the raw per-hand
     * compounds. A slot matches only with Count above 0, the steel_ball id string, and equal
     * BallId and Flight.
     */
    static boolean hasFlight(ServerPlayer player, UUID ball, UUID flight) {
        ItemStack belt = SteelBallBelt.equipped(player);
        // Belt slots hold the balls as serialized stacks, keyed by hand name.
        if (!belt.m_41619_()) for (InteractionHand hand : InteractionHand.values()) {
            CompoundTag stored = belt.m_41784_().m_128469_(hand.name());
            CompoundTag tag = stored.m_128469_("tag");
            if (stored.m_128445_("Count") > 0 && stored.m_128461_("id").equals("changed_pooltoy_tfs:steel_ball")
                    && tag.m_128403_("BallId") && tag.m_128403_("Flight")
                    && tag.m_128342_("BallId").equals(ball) && tag.m_128342_("Flight").equals(flight)) return true;
        }
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (matchesFlight(player.m_150109_().m_8020_(i), ball, flight)) return true;
        }
        return matchesFlight(player.f_36096_.m_142621_(), ball, flight);
    }

    /**
     * Both ids must be present, so once restore removes Flight the ball never matches.
     */
    private static boolean matchesFlight(ItemStack stack, UUID ball, UUID flight) {
        return stack.m_150930_(pooltoy_items.STEEL_BALL.get()) && stack.m_41782_()
                && stack.m_41783_().m_128403_("BallId") && stack.m_41783_().m_128403_("Flight")
                && ball.equals(stack.m_41783_().m_128342_("BallId")) && flight.equals(stack.m_41783_().m_128342_("Flight"));
    }

    /**
     * Replaces the fixed 30-tick cooldown of the plain restore with GyroHat's value for this
     * owner, storing it both as remaining and total length for the bar.
     */
    static void restore(ItemStack stack, long now, Player owner) {
        restore(stack, now);
        int cooldown = GyroHat.cooldown(owner, stack);
        stack.m_41784_().m_128356_("ReadyAt", now + cooldown);
        stack.m_41784_().m_128405_("CooldownLeft", cooldown);
        stack.m_41784_().m_128405_("CooldownLength", cooldown);
    }

    /**
     * Ends the flight and sets a 30-tick cooldown. The bar then counts down from CooldownLength.
     */
    static void restore(ItemStack stack, long now) {
        CompoundTag tag = stack.m_41784_();
        tag.m_128473_("Flight");
        tag.m_128473_("FlightUntil");
        tag.m_128356_("ReadyAt", now + 30L);
        tag.m_128405_("CooldownLeft", 30);
        tag.m_128405_("CooldownLength", 30);
    }

    /**
     * When f_46443_ is false this returns the shared amount. Otherwise it predicts the charge as
     * SpinCharge plus elapsed ticks over SharedSpinDuration while SpinStart is set, or minus decay
     * since SpinDecayStart. For example, .2 plus 30 ticks over 60 gives .7. The result is clamped
     * to 0..1.
     */
    public static float chargeAmount(Player player, ItemStack stack, InteractionHand hand) {
        if (!usable(player, stack)) return 0;
        if (!player.m_9236_().f_46443_) return SharedSteelBallCharge.amount(player);
        if (!stack.m_41782_()) return 0;
        float charge = Mth.m_14036_(stack.m_41783_().m_128457_("SpinCharge"), 0F, 1F);
        if (stack.m_41783_().m_128441_("SpinStart")) {
            long elapsed = Math.max(0, player.m_9236_().m_46467_() - stack.m_41783_().m_128454_("SpinStart"));
            // max(1, …) keeps a missing SharedSpinDuration from dividing by zero.
            charge += (float) elapsed / Math.max(1, stack.m_41783_().m_128451_("SharedSpinDuration"));
        } else if (stack.m_41783_().m_128441_("SpinDecayStart")) {
            float capacity = SpinProgression.capacity(SpinProgression.levelForXp(stack.m_41783_().m_128451_("SpinTrainingXp")));
            charge -= SharedSteelBallCharge.decay(player.m_9236_().m_46467_(),
                    stack.m_41783_().m_128454_("SpinDecayStart"), capacity);
        }
        return Mth.m_14036_(charge, 0F, 1F);
    }

    /**
     * Acts only for a ServerPlayer when f_46443_ is false. It binds unowned balls and retires the
     * holder's stale ball. For a bound ball it refreshes the name, mirrors progression, and claims
     * steel balls in CollarFreedomData while not in flight. It then ends an expired flight and
     * recomputes CooldownLeft.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.f_46443_ || !(entity instanceof ServerPlayer player)) return;
        bindUnowned(player, stack);
        if (!stack.m_41782_()) return;
        CompoundTag tag = stack.m_41783_();
        // Only a ball owned by this player is retired; another player's ball is untouched. The
        // return skips the cooldown and mirror updates below.
        if (tag.m_128403_("Hunter") && tag.m_128342_("Hunter").equals(player.m_20148_()) && tag.m_128451_("RecoveryGeneration")
                != player.getPersistentData().m_128451_("SpinRecoveryGeneration")) {
            tag.m_128379_("RetiredSpinBall", true);
            return;
        }
        if (boundTo(player, stack)) {
            tag.m_128359_("HunterName", player.m_36316_().getName());
            SpinProgression.mirror(player, stack);
            if (!tag.m_128403_("Flight")) CollarFreedomData.get(player.f_8924_).claimSteelBalls(player.m_20148_());
        }
        // FlightUntil is set 200 ticks after a throw. If Flight is still set past that point, the
        // owner gets the ball back with a GyroHat cooldown.
        if (boundTo(player, stack) && tag.m_128403_("Flight") && level.m_46467_() >= tag.m_128454_("FlightUntil")) {
            restore(stack, level.m_46467_(), player);
        }
        // Clamped to 0..30. For example, ReadyAt 1000 at time 980 stores 20, and a longer GyroHat
        // cooldown shows as 30 until it drops below.
        tag.m_128405_("CooldownLeft", (int) Math.max(0L, Math.min(30L, tag.m_128454_("ReadyAt") - level.m_46467_())));
        SharedSteelBallCharge.mirror(player, stack);
    }

    public static void throwBall(ServerPlayer player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // When the hand is empty during a belt fight, the belt ball for that hand is thrown
        // instead.
        if (stack.m_41619_() && SteelBallBelt.fighting(player)) stack = SteelBallBelt.ball(player, hand);
        bindUnowned(player, stack);
        if (!player.m_6084_() || player.m_5833_() || player.f_36096_ != player.f_36095_
                || !SteelBallForms.allowed(player) || !ready(player, stack) || LeftSideAtaxia.blocks(player, hand)) return;
        float spin = chargeAmount(player, stack, hand);
        int flightMode = effectiveMode(player, stack, hand);
        SteelBallProjectile projectile = new SteelBallProjectile(ModEntities.STEEL_BALL.get(), player.m_9236_());
        projectile.m_5602_(player);
        projectile.setWrecking(WreckingBallUpgrade.isWrecking(stack));
        projectile.m_37446_(stack.m_255036_(1));
        projectile.m_6034_(player.m_20185_(), player.m_20188_() - .15D, player.m_20189_());
        // Damage is 4, plus up to 4 from spin, plus 1 for Drilling, times .75 for Curving, then
        // both multipliers. Spin .5 gives 7 in Drilling and 4.5 in Curving, before multipliers.
        projectile.setDamage((4F + 4F * spin + (flightMode == 2 ? 1F : 0F)) * (flightMode == 3 ? .75F : 1F)
                * SpinProgression.damageMultiplier(player)
                * GyroHat.damageMultiplier(player));
        projectile.setWindCharge(spin);
        CompoundTag tag = stack.m_41784_();
        // Gives a stack without a BallId one before launch, so findFlight and hasFlight can match
        // the projectile's id.
        if (!tag.m_128403_("BallId")) tag.m_128362_("BallId", UUID.randomUUID());
        UUID flight = UUID.randomUUID();
        projectile.launch(tag.m_128342_("BallId"), flight, flightMode, hand);
        Vec3 aim = player.m_20154_();
        // Speed rises from 1.6 at no spin to 2.0 at full spin.
        projectile.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.6F + .4F * spin, 0F);
        // If the entity is not added, nothing is spent and no Flight is written.
        if (!player.m_9236_().m_7967_(projectile)) return;
        stack.m_41784_().m_128473_("SpinStart");
        stack.m_41784_().m_128473_("SpinHand");
        // Spends the cost of the effective mode, so a throw that fell back to Straight costs .10
        // rather than the selected mode's cost.
        SharedSteelBallCharge.spend(player, chargeCost(flightMode));
        tag.m_128362_("Flight", flight);
        tag.m_128356_("FlightUntil", player.m_9236_().m_46467_() + 200L);
        SharedSteelBallCharge.mirror(player, stack);
        SteelBallBelt.save(player, stack);
        SteelBallVisuals.send(player, hand == InteractionHand.MAIN_HAND ? 1 : 2, 14);
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12473_, SoundSource.PLAYERS, .7F, .8F);
        player.m_21011_(hand, true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer server) bindUnowned(server, player.m_21120_(hand));
        if (boundTo(player, player.m_21120_(hand)) && !WreckingBallUpgrade.canUse(player, player.m_21120_(hand))) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237113_("Master Spin level 5 before using the Wrecking Balls."), true);
            }
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        if (!usable(player, player.m_21120_(hand))) {
            if (!level.f_46443_) player.m_5661_(
                    Component.m_237115_("message.changed_pooltoy_tfs.steel_ball_not_yours"), true);
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        if (hand == InteractionHand.MAIN_HAND && player instanceof ServerPlayer server) throwBall(server, hand);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    @Override public boolean m_5812_(ItemStack stack) { return false; }
    @Override public boolean m_142522_(ItemStack stack) { return stack.m_41782_() && stack.m_41783_().m_128451_("CooldownLeft") > 0; }
    @Override public int m_142158_(ItemStack stack) {
        // Returns 13 minus the cooldown share of 13. CooldownLeft 15 with length 30 gives 13 - 6 =
        // 7. A missing length falls back to 30, and max(1, …) prevents division by zero.
        return 13 - Math.min(13, stack.m_41784_().m_128451_("CooldownLeft") * 13
                / Math.max(1, stack.m_41784_().m_128441_("CooldownLength") ? stack.m_41783_().m_128451_("CooldownLength") : 30));
    }
    @Override public int m_142159_(ItemStack stack) { return 0x40DFA0; }
    @Override public Component m_7626_(ItemStack stack) {
        // An owned ball's name includes the HunterName, with a separate key for wrecking balls.
        if (stack.m_41782_() && !stack.m_41783_().m_128461_("HunterName").isBlank()) return Component.m_237110_(
                WreckingBallUpgrade.isWrecking(stack) ? "item.changed_pooltoy_tfs.wrecking_ball.owned"
                        : "item.changed_pooltoy_tfs.steel_ball.owned", stack.m_41783_().m_128461_("HunterName"));
        if (WreckingBallUpgrade.isWrecking(stack)) return Component.m_237115_("item.changed_pooltoy_tfs.wrecking_ball");
        return super.m_7626_(stack);
    }
    @Override public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
        if (stack.m_41782_() && !stack.m_41783_().m_128461_("HunterName").isBlank()) lines.add(Component.m_237110_(
                "tooltip.changed_pooltoy_tfs.steel_ball_owner", stack.m_41783_().m_128461_("HunterName")).m_130940_(ChatFormatting.GREEN));
        lines.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.steel_ball_bound").m_130940_(ChatFormatting.GRAY));
        lines.add(Component.m_237113_("Mode: " + MODES[mode(stack)]));
        if (WreckingBallUpgrade.isWrecking(stack)) {
            lines.add(Component.m_237113_("25% charge: 14 satellites; rare 10% left-side impairment for 8s.")
                    .m_130940_(ChatFormatting.GOLD));
        }
        int training = stack.m_41784_().m_128451_("SpinTrainingXp");
        int spinLevel = SpinProgression.levelForXp(training);
        float capacity = SpinProgression.capacity(spinLevel);
        // Full-charge seconds: base ticks times (1.35 - .10 per spin level) times capacity,
        // rounded to whole ticks and divided by 20. Straight at level 0 with capacity 1 gives 54
        // ticks, which is 2.7s.
        float seconds = Math.round(chargeTicks(stack) * (1.35F - .10F * spinLevel) * capacity) / 20F;
        // Cost is shown as a percentage of capacity, so .30 at capacity 1.5 shows 20%.
        lines.add(Component.m_237113_("Spin Lv " + spinLevel + " | Full charge: " + seconds + "s | Cost: "
                + Math.round(chargeCost(mode(stack)) * 100F / capacity) + "%"));
        if (stack.m_41782_() && stack.m_41783_().m_128403_("Flight")) lines.add(Component.m_237113_("In flight — awaiting return"));
    }
}
