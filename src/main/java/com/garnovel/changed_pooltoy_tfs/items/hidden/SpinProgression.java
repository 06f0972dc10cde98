/*
 * Keeps a per-player spin XP value in the player's persistent data, capped at 4800, and turns it
 * into a level from 1 to 5 that scales capacity, damage and charge time. XP arrives through two
 * paths: hit rewards valid targets under a 20-tick cooldown, and charged turns every 100 training
 * ticks into 1 XP. Both paths go through addXp, which syncs the shared charge state and announces
 * level-ups. Reaching level 5 shows a one-time mastery guide, which login tries again, and
 * clonePlayer carries the progress keys over to the new player entity.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SpinProgression {
    static final String XP = "changed_pooltoy_spin_xp";
    private static final String LAST_HIT = "changed_pooltoy_spin_last_xp";
    /**
     * Minimum XP for each level: index i holds the start of level i+1, so 0 to 299 is level 1 and
     * 4800 or more is level 5.
     */
    private static final int[] THRESHOLDS = {0, 300, 1000, 2400, 4800};
    public static int xp(Player p) { return Math.max(0, Math.min(4800, p.getPersistentData().m_128451_(XP))); }
    /**
     * Counts the thresholds passed, so 1000 passes 300 and 1000 but not 2400, giving level 3.
     */
    public static int levelForXp(int value) { int level = 1; while (level < 5 && value >= THRESHOLDS[level]) level++; return level; }
    public static int level(Player p) { return levelForXp(xp(p)); }
    public static float capacity(int level) { return 1F + .125F * (level - 1); }
    public static float capacity(Player p) { return capacity(level(p)); }
    /**
     * Fraction through the current level band: 650 is level 2, so (650-300)/(1000-300) = 0.5.
     * Level 5 always reports 1.
     */
    public static float progress(int value) { int l = levelForXp(value); return l == 5 ? 1F : (float)(value - THRESHOLDS[l - 1]) / (THRESHOLDS[l] - THRESHOLDS[l - 1]); }
    public static float damageMultiplier(Player p) { return .6F + .1F * level(p); }
    /**
     * Level 1 multiplies base by 1.25 and level 5 by 0.85, so a base of 20 gives 25 or 17 ticks,
     * never below 1.
     */
    public static int chargeTicks(Player p, int base) { return Math.max(1, Math.round(base * (1.35F - .1F * level(p)))); }
    public static int reward(Entity target) { return target instanceof Player ? 12 : target instanceof Enemy ? 4 : 1; }
    static void hit(ServerPlayer p, LivingEntity target) {
        // Skips self, armor stands, targets for which either listed target check holds, and
        // players for which m_7500_ or m_5833_ is true, all before the cooldown is touched.
        if (target == p || target instanceof ArmorStand || p.m_7307_(target) || target.m_20147_() || target instanceof Player other && (other.m_7500_() || other.m_5833_())) return;
        // Hits grant XP at most once every 20 ticks (a clock going backwards resets the cooldown)
        CompoundTag tag = p.getPersistentData(); long now = p.m_9236_().m_46467_();
        if (xp(p) >= 4800 || tag.m_128441_(LAST_HIT) && now >= tag.m_128454_(LAST_HIT) && now - tag.m_128454_(LAST_HIT) < 20) return;
        // The cooldown stamp is written only when XP is actually granted.
        tag.m_128356_(LAST_HIT, now); addXp(p, reward(target));
    }
    private static void addXp(ServerPlayer p, int amount) {
        // The old level is read before the write so that a level crossing can be detected, and the
        // sum is capped at 4800.
        int old = level(p); p.getPersistentData().m_128405_(XP, Math.min(4800, xp(p) + amount)); SharedSteelBallCharge.sync(p);
        if (level(p) > old) { p.m_5661_(Component.m_237110_("message.changed_pooltoy_tfs.spin_level_up", level(p)), true); p.m_6330_(SoundEvents.f_12275_, SoundSource.PLAYERS, .65F, 1.1F); if (level(p) == 5) masteryGuide(p); }
    }
    private static void masteryGuide(ServerPlayer p) { if (p.getPersistentData().m_128471_("SpinWreckingGuideShown")) return; p.getPersistentData().m_128379_("SpinWreckingGuideShown", true); p.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.spin_mastered"), true); ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new ModNetwork.HuntGuidePacket(true)); }
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent event) { if (event.getEntity() instanceof ServerPlayer p && ModList.get().isLoaded("curios") && level(p) == 5 && CollarFreedomData.get(p.m_20194_()).hasSteelBalls(p.m_20148_())) masteryGuide(p); }
    static void charged(ServerPlayer p, int ticks) {
        // The remainder below 100 is kept: 70 stored plus 45 gives 115, which stores 15 and grants
        // 1 XP. At the XP cap, ticks are not accumulated.
        if (ticks <= 0 || xp(p) >= 4800) return; CompoundTag tag = p.getPersistentData(); int total = tag.m_128451_("SpinTrainingTicks") + ticks; tag.m_128405_("SpinTrainingTicks", total % 100);
        if (total >= 100) addXp(p, total / 100);
    }
    public static void mirror(Player p, ItemStack stack) { stack.m_41784_().m_128405_("SpinTrainingXp", xp(p)); }
    @SubscribeEvent public static void clonePlayer(PlayerEvent.Clone event) { event.getEntity().getPersistentData().m_128405_(XP, xp(event.getOriginal())); event.getEntity().getPersistentData().m_128379_("SpinWreckingGuideShown", event.getOriginal().getPersistentData().m_128471_("SpinWreckingGuideShown")); event.getEntity().getPersistentData().m_128405_("SpinRecoveryGeneration", event.getOriginal().getPersistentData().m_128451_("SpinRecoveryGeneration")); event.getEntity().getPersistentData().m_128405_("SpinTrainingTicks", event.getOriginal().getPersistentData().m_128451_("SpinTrainingTicks")); }
    private SpinProgression() {}
}
