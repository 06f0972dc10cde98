/*
 * Keeps one spin charge pool per player under KEY in the player's persistent data, and mirrors it
 * onto every steel ball stack so all balls show the same value. The pool stores a frozen Charge
 * plus either an open charging window (Start, Duration, HeldUntil) or a DecayStart after which the
 * frozen value drains. amount derives the live value from these fields without writing Charge.
 * start opens a window, and each call pushes HeldUntil ten ticks ahead, so the window must be
 * renewed by repeated calls. settle and spend close the window, credit SpinProgression and resync
 * the stacks, while the tick, logout and clone handlers make sure no window stays open.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SharedSteelBallCharge {

    /**
     * The tick, logout and clone handlers treat the presence of this key as proof that the player
     * has a pool.
     */
    static final String KEY = "changed_pooltoy_shared_spin";

    /** At capacity 1 a full charge decays over 2000 ticks; more capacity decays slower. */
    public static float decay(long now, long start, float capacity) {
        // Drain is linear: 1000 ticks past start at capacity 2 gives 1000 * 0.0005 / 2 = 0.25. A
        // start still in the future yields 0, which is what makes the 100-tick grace periods work.
        return Math.max(0, now - start) * 0.0005F / capacity;
    }

    private static CompoundTag data(Player player) {
        CompoundTag all = player.getPersistentData();
        // On first access the pool is created, seeded from the highest per-stack charge so earlier
        // progress carries over.
        if (!all.m_128441_(KEY)) {
            // Migrate from the highest legacy per-stack charge in the inventory.
            float charge = 0F;
            for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (SteelBallItem.usable(player, stack))
                    charge = Math.max(charge, legacyAmount(player, stack));
            }
            CompoundTag tag = new CompoundTag();
            tag.m_128350_("Charge", charge);
            all.m_128365_(KEY, tag);
        }
        CompoundTag tag = all.m_128469_(KEY);
        // A missing DecayStart becomes now + 100, so a new pool only starts draining after a
        // 100-tick grace.
        if (!tag.m_128441_("DecayStart")) tag.m_128356_("DecayStart", player.m_9236_().m_46467_() + 100);
        return tag;
    }

    private static float legacyAmount(Player player, ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        float charge = tag.m_128457_("SpinCharge");
        // A stack still charging adds its elapsed ticks over its charge time: 0.2 stored plus 50
        // of 100 ticks gives 0.7, clamped to 1.
        if (tag.m_128441_("SpinStart"))
            charge += (float) Math.max(0, player.m_9236_().m_46467_() - tag.m_128454_("SpinStart")) / SteelBallItem.chargeTicks(stack);
        return Mth.m_14036_(charge, 0.0F, 1.0F);
    }

    public static float amount(Player player) {
        CompoundTag tag = data(player);
        float charge = tag.m_128457_("Charge");
        // While a window is open, charge grows by elapsed ticks over Duration, and time is capped
        // at HeldUntil so growth stops when holding lapses. Duration is floored at 1, so a missing
        // value cannot divide by zero. Example: Charge 0.4, Start 100, Duration 200 and now 200
        // give 0.4 + 0.5 = 0.9.
        if (tag.m_128471_("Active"))
            charge += Math.max(0, Math.min(player.m_9236_().m_46467_(), tag.m_128454_("HeldUntil")) - tag.m_128454_("Start"))
                    / (float) Math.max(1, tag.m_128451_("Duration"));
        else charge -= decay(player.m_9236_().m_46467_(), tag.m_128454_("DecayStart"), SpinProgression.capacity(player));
        return Mth.m_14036_(charge, 0.0F, 1.0F);
    }

    /** Ends any active charging and freezes the current amount into the pool. */
    public static void settle(Player player) {
        // Active and amount are both read before anything changes, because both depend on the
        // window that is still open.
        boolean active = data(player).m_128471_("Active");
        float charge = amount(player);
        CompoundTag tag = data(player);
        // Crediting must happen while Active is still true and Charge still holds the window's
        // base, so the elapsed ticks are measured correctly.
        creditCharging(player, tag);
        tag.m_128350_("Charge", charge);
        tag.m_128379_("Active", false);
        // Closing a window restarts the 100-tick grace. Otherwise a past DecayStart is moved to
        // now, because Charge already includes that decay and would lose it twice.
        tag.m_128356_("DecayStart", active ? player.m_9236_().m_46467_() + 100 : Math.max(player.m_9236_().m_46467_(), tag.m_128454_("DecayStart")));
        sync(player);
        if (active && player instanceof ServerPlayer server) SteelBallVisuals.send(server, 0, 0);
    }

    public static boolean start(ServerPlayer player) {
        if (!SteelBallForms.allowed(player)) return false;
        CompoundTag tag = data(player);
        tag.m_128356_("HeldUntil", player.m_9236_().m_46467_() + 10);
        // A call that is refused here still renews HeldUntil above, which is how holding keeps an
        // open window alive. A full pool also refuses.
        if (tag.m_128471_("Active") || amount(player) >= 1F) return false;
        int duration = heldDuration(player);
        if (duration == 0) return false;
        // The live value, decay included, becomes the new base, so charging resumes from what is
        // left.
        tag.m_128350_("Charge", amount(player));
        tag.m_128356_("Start", player.m_9236_().m_46467_());
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Active", true);
        sync(player);
        SteelBallVisuals.send(player, 3, duration);
        return true;
    }

    public static void spend(ServerPlayer player, float cost) {
        // Cost is scaled by capacity: cost 0.5 at capacity 2 removes 0.25. The result never drops
        // below 0.
        float remaining = Math.max(0F, amount(player) - cost / SpinProgression.capacity(player));
        CompoundTag tag = data(player);
        creditCharging(player, tag);
        tag.m_128350_("Charge", remaining);
        tag.m_128379_("Active", false);
        // Spending always closes any window and restarts the 100-tick grace.
        tag.m_128356_("DecayStart", player.m_9236_().m_46467_() + 100);
        sync(player);
        SteelBallVisuals.send(player, 0, 0);
    }

    private static int heldDuration(Player player) {
        if (!SteelBallForms.allowed(player)) return 0;
        int duration = 0;
        for (ItemStack stack : SteelBallBelt.balls(player))
                if (SteelBallItem.ready(player, stack)) duration = Math.max(duration, SteelBallItem.chargeTicks(stack));
        // Duration is the longest chargeTicks among ready belt balls, adjusted by SpinProgression
        // and multiplied by capacity. A result of 0 means no ready ball, and it blocks or ends
        // charging.
        return duration == 0 ? 0 : Math.round(SpinProgression.chargeTicks(player, duration) * SpinProgression.capacity(player));
    }

    private static void creditCharging(Player player, CompoundTag tag) {
        if (tag.m_128471_("Active") && player instanceof ServerPlayer server) {
            long elapsed = Math.max(0, Math.min(player.m_9236_().m_46467_(), tag.m_128454_("HeldUntil")) - tag.m_128454_("Start"));
            // Credit is capped at the ticks needed to fill from the base: a base of 0.75 with
            // Duration 200 credits at most ceil(0.25 * 200) = 50 ticks. Only server players are
            // credited.
            int actual = (int) Math.min(elapsed, Math.ceil((1F - tag.m_128457_("Charge")) * Math.max(1, tag.m_128451_("Duration"))));
            SpinProgression.charged(server, actual);
        }
    }

    /** Copies the player's shared pool onto the stack for display. */
    public static void mirror(Player player, ItemStack stack) {
        if (!SteelBallItem.usable(player, stack)) return;
        CompoundTag pool = data(player);
        CompoundTag tag = stack.m_41784_();
        SpinProgression.mirror(player, stack);
        tag.m_128350_("SpinCharge", pool.m_128457_("Charge"));
        tag.m_128473_("SpinHand");
        tag.m_128356_("SpinDecayStart", pool.m_128454_("DecayStart"));
        // Window fields are copied only while charging and removed otherwise, so a stack never
        // shows a finished window.
        if (pool.m_128471_("Active")) {
            tag.m_128356_("SpinStart", pool.m_128454_("Start"));
            tag.m_128405_("SharedSpinDuration", pool.m_128451_("Duration"));
        } else {
            tag.m_128473_("SpinStart");
            tag.m_128473_("SharedSpinDuration");
        }
    }

    /** Mirrors the pool onto the inventory, the carried stack and both belt balls. */
    static void sync(Player player) {
        // Covers every inventory slot, the stack held by the open menu and both belt balls, and
        // writes each ball back through SteelBallBelt.save.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) mirror(player, player.m_150109_().m_8020_(i));
        mirror(player, player.f_36096_.m_142621_());
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stored = SteelBallBelt.ball(player, hand);
            mirror(player, stored);
            SteelBallBelt.save(player, stored);
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Checks only server players that already have a pool, once per tick in the END phase.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)
                || !player.getPersistentData().m_128441_(KEY)) return;
        // An open window is settled when the player fails m_6084_, no ready ball remains, the pool
        // is full, or HeldUntil has passed.
        if (data(player).m_128471_("Active") && (!player.m_6084_() || heldDuration(player) == 0 || amount(player) >= 1F
                || player.m_9236_().m_46467_() >= data(player).m_128454_("HeldUntil"))) settle(player);
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity().getPersistentData().m_128441_(KEY)) settle(event.getEntity());
    }

    @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {
        if (!event.getOriginal().getPersistentData().m_128441_(KEY)) return;
        // The copy freezes the live amount and closes its window without crediting progression.
        // Its DecayStart follows the same grace rules as settle.
        CompoundTag tag = data(event.getOriginal()).m_6426_();
        tag.m_128350_("Charge", amount(event.getOriginal()));
        tag.m_128379_("Active", false);
        tag.m_128356_("DecayStart", data(event.getOriginal()).m_128471_("Active")
                ? event.getOriginal().m_9236_().m_46467_() + 100
                : Math.max(event.getOriginal().m_9236_().m_46467_(), tag.m_128454_("DecayStart")));
        event.getEntity().getPersistentData().m_128365_(KEY, tag);
    }

    private SharedSteelBallCharge() {}
}
