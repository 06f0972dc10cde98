/*
 * Runs a three-phase boss whose fight is locked to one summoner player: targeting, damage
 * acceptance and the combatant roster all filter on that UUID. Lethal hits in phases 1 and 2
 * become a phase advance with full health. Phase 3 starts a countdown; at zero it detonates the
 * recorded combatants and resets the boss to phase 1 instead of dying. The tick method drives the
 * boss bar, music, Sheer Heart Attack spawns and cooldowns. Save and load persist phase,
 * countdown, summoner, heart and roster, and remap health from older balance versions.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;
import com.garnovel.changed_pooltoy_tfs.items.hidden.GreatDaysProgress;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.ltxprogrammer.changed.entity.AttributePresets;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class latex_killer_queen extends ChangedEntity implements EntityColorProvider {
    /**
     * 1800 ticks, which is 90 seconds at 20 ticks per second. It is the full phase 3 countdown and
     * the upper clamp when a saved countdown is restored.
     */
    private static final int BITES_DURATION = 20 * 90;

    /**
     * Synced phase number, registered with 1 and kept within 1..3 by advancePhase, the reset and
     * the load clamp.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(latex_killer_queen.class, EntityDataSerializers.f_135028_);

    private final ServerBossEvent bossEvent = new ServerBossEvent(m_5446_(), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.PROGRESS);
    /**
     * Player UUID to the level game time of their last recorded hit or engagement. Entries older
     * than 2400 ticks are pruned every 200 ticks. The map feeds the phase 3 roster and the defeat
     * rewards.
     */
    private final Map<UUID, Long> participants = new HashMap<>();
    /**
     * Players who will be detonated when the countdown expires. Entries are added only while in
     * phase 3, and the set is saved so the roster survives a reload.
     */
    private final Set<UUID> bitesCombatants = new HashSet<>();
    private final QueenRepositioning repositioning = new QueenRepositioning();
    /**
     * Counts down only while fighting in phase 2 or 3 and not recovering; 180 is the value
     * restored by the reset.
     */
    private int heartCooldown = 180;
    private int primaryCooldown;
    private int recovery;
    private int bitesTheDustTicks;
    private UUID heart;
    private UUID summoner;
    /**
     * Game time at which boss music began; -1 means no music is running.
     */
    private long musicStart = -1L;
    /**
     * Prevents a second payout if the death path runs again.
     */
    private boolean rewardsGranted;

    public latex_killer_queen(EntityType<? extends latex_killer_queen> type, Level level) {
        super(type, level);
        this.bossEvent.m_7003_(false);
        this.f_21364_ = 50;
        // Sets the speed, damage and bar colour for the initial phase so they match before any
        // phase change.
        applyPhase();
    }

    @Override protected void m_8097_() { super.m_8097_(); this.f_19804_.m_135372_(PHASE, 1); }
    public boolean isQueenBoss() { return true; }
    public int getPhase() { return this.f_19804_.m_135370_(PHASE); }
    public UUID getSummonerUUID() { return this.summoner; }

    /** Binds the authoritative player. The first combatant owns the fight; everyone else is ignored. */
    public void bindSummoner(ServerPlayer player) {
        if (this.m_9236_().f_46443_ || !isQueenBoss() || this.getUnderlyingPlayer() != null || this.summoner != null) return;
        this.summoner = player.m_20148_();
        // Drops roster entries of other players so only the new owner can be detonated or
        // rewarded.
        this.participants.keySet().removeIf(id -> !id.equals(this.summoner));
        this.bitesCombatants.removeIf(id -> !id.equals(this.summoner));
        // Goes through the super setter to skip the summoner filter in this class's override; a
        // bound but ineligible player leaves the target empty.
        super.m_6710_(eligibleCombatant(player) ? player : null);
    }

    /**
     * Clears any previous owner first, because bindSummoner refuses to rebind once summoner is
     * set, so the given player always replaces the old one.
     */
    public void bindSpawnSummoner(ServerPlayer player) {
        if (this.m_9236_().f_46443_ || !isQueenBoss() || this.getUnderlyingPlayer() != null) return;
        this.summoner = null;
        bindSummoner(player);
    }

    /**
     * Resolves the stored UUID in the server level. Returns null when nobody is bound, the player
     * is absent, or the player fails eligibleCombatant.
     */
    private ServerPlayer summonerPlayer() {
        if (this.summoner == null || !(this.m_9236_() instanceof ServerLevel level)) return null;
        Player target = level.m_46003_(this.summoner);
        return target instanceof ServerPlayer player && eligibleCombatant(player) ? player : null;
    }

    @Override
    public void m_6710_(LivingEntity target) {
        if (this.m_9236_().f_46443_ || !isQueenBoss() || this.getUnderlyingPlayer() != null) { super.m_6710_(target); return; }
        if (target == null) { super.m_6710_(null); return; }
        if (!(target instanceof ServerPlayer player)) return;
        if (this.summoner == null) bindSummoner(player);
        if (player.m_20148_().equals(this.summoner) && eligibleCombatant(player)) super.m_6710_(player);
    }

    /**
     * Re-checks the stored target on every read. If it is not the eligible summoner, the method
     * returns summonerPlayer(), which can differ from the stored target or be null.
     */
    @Override public LivingEntity m_5448_() {
        LivingEntity target = super.m_5448_();
        if (this.m_9236_().f_46443_ || !isQueenBoss() || this.getUnderlyingPlayer() != null) return target;
        if (target instanceof ServerPlayer player && player.m_20148_().equals(this.summoner) && eligibleCombatant(player)) return player;
        return summonerPlayer();
    }

    /**
     * Damage of type f_286979_ always passes and gun damage never does. Everything else needs a
     * ServerPlayer attacker who is the summoner or arrives while none is bound, so damage with no
     * player attacker is rejected.
     */
    private boolean summonerCanDamage(DamageSource source) {
        if (source.m_276093_(DamageTypes.f_286979_)) return true;
        if (QueenGunImmunity.isGunDamage(source)) return false;
        return source.m_7639_() instanceof ServerPlayer player && (this.summoner == null || this.summoner.equals(player.m_20148_()));
    }

    /**
     * Invulnerable if the super check says so, if protected against pop damage, or, on the boss,
     * if summonerCanDamage rejects the source.
     */
    @Override public boolean m_6673_(DamageSource source) {
        QueenBossDialogue.incoming(this, source);
        return super.m_6673_(source)
            || (QueenBossProtection.isProtected(this) && PooltoyPopDeath.isPop(source))
            || (!this.m_9236_().f_46443_ && isQueenBoss() && this.getUnderlyingPlayer() == null && !summonerCanDamage(source));
    }

    public int getBitesTheDustTicks() { return this.bitesTheDustTicks; }
    public void forgetBitesCombatant(UUID playerId) { this.bitesCombatants.remove(playerId); }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        AttributePresets.catLike(attributes);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(450.0D);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(0.42D);
        attributes.m_22146_(Attributes.f_22281_).m_22100_(8.0D);
        attributes.m_22146_(Attributes.f_22284_).m_22100_(12.0D);
        attributes.m_22146_(Attributes.f_22278_).m_22100_(0.6D);
        attributes.m_22146_(Attributes.f_22277_).m_22100_(96.0D);
    }

    public boolean recovering() { return recovery > 0; }
    /**
     * Uses max so a longer recovery already running is not shortened to 20 ticks.
     */
    public void recoverAfterTeleport() { recovery = Math.max(recovery, 20); }
    public boolean canMark() { return primaryCooldown == 0; }
    /**
     * An already marked target does not consume the cooldown. A successful mark sets it to 220
     * ticks in phase 3 and 280 otherwise.
     */
    public void mark(LivingEntity target) { if (canMark() && !BombManager.isMarked(target)) { BombManager.mark(target, this); primaryCooldown = getPhase() == 3 ? 220 : 280; } }
    /**
     * Phase 1 gives 28 ticks, phase 2 gives 24 and phase 3 gives 22.
     */
    public int meleeInterval() { return getPhase() == 3 ? 22 : getPhase() == 2 ? 24 : 28; }

    /**
     * Speed is 0.42 + 0.03 per phase above 1, so phase 3 gives 0.48. Attack is 6 + 2 × phase,
     * giving 8, 10 and 12; phase 1 matches the base 8 from setAttributes.
     */
    private void applyPhase() {
        if (!isQueenBoss()) return;
        int phase = getPhase();
        this.m_21051_(Attributes.f_22279_).m_22100_(0.42D + (phase - 1) * 0.03D);
        this.m_21051_(Attributes.f_22277_).m_22100_(96.0D);
        this.m_21051_(Attributes.f_22281_).m_22100_(6 + phase * 2);
        this.bossEvent.m_6451_(phase == 1 ? BossEvent.BossBarColor.PINK : phase == 2 ? BossEvent.BossBarColor.YELLOW : BossEvent.BossBarColor.RED);
        updateBossName();
    }

    private void updateBossName() {
        if (getPhase() == 3) {
            // Rounds ticks up to whole seconds, so 1781 ticks gives (1781+19)/20 = 90, shown as
            // 1:30, and a single remaining tick still shows 0:01.
            int seconds = (this.bitesTheDustTicks + 19) / 20;
            this.bossEvent.m_6456_(Component.m_237110_("boss.changed_pooltoy_tfs.queen_countdown",
                new Object[]{m_5446_(), String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)}));
        } else {
            this.bossEvent.m_6456_(Component.m_237110_("boss.changed_pooltoy_tfs.queen_phase",
                new Object[]{m_5446_(), Component.m_237115_("boss.changed_pooltoy_tfs.queen_phase_" + getPhase())}));
        }
    }

    private boolean eligibleCombatant(ServerPlayer player) {
        // Eligible players must be the summoner or arrive while none is bound. They must also be
        // alive, in the boss's level, and have neither m_7500_ nor m_5833_ set.
        return (this.summoner == null || this.summoner.equals(player.m_20148_()))
            && player.m_6084_() && player.m_9236_() == this.m_9236_() && !player.m_7500_() && !player.m_5833_();
    }

    /**
     * Refreshes the player's timestamp. In phase 3, Set.add returns false for a player already
     * listed, so the start message goes out only once per player per countdown.
     */
    private void rememberCombatant(ServerPlayer player) {
        if (!eligibleCombatant(player)) return;
        this.participants.put(player.m_20148_(), this.m_9236_().m_46467_());
        if (getPhase() == 3 && this.bitesCombatants.add(player.m_20148_()))
            player.m_5661_(Component.m_237110_("message.changed_pooltoy_tfs.queen_bites_start", new Object[]{(this.bitesTheDustTicks + 19) / 20}), false);
    }

    @Override public boolean m_6469_(DamageSource source, float value) {
        QueenBossDialogue.incoming(this, source);
        if (!this.m_9236_().f_46443_ && isQueenBoss() && this.getUnderlyingPlayer() == null) {
            // Rejected sources are refused before any damage is applied.
            if (!summonerCanDamage(source)) return false;
            // Only a hit with positive damage can claim ownership, so zero-damage pokes do not
            // bind a summoner.
            if (this.summoner == null && value > 0.0F && source.m_7639_() instanceof ServerPlayer player) bindSummoner(player);
        }
        boolean hit = super.m_6469_(source, value);
        // The attacker is recorded only if the hit landed and the boss is still alive afterwards.
        if (hit && !this.m_9236_().f_46443_ && m_6084_() && isQueenBoss() && this.getUnderlyingPlayer() == null
                && source.m_7639_() instanceof ServerPlayer player) rememberCombatant(player);
        return hit;
    }

    @Override protected void m_6475_(DamageSource source, float amount) {
        int previousPhase = getPhase();
        super.m_6475_(source, amount);
        // Stops when the boss is dead, removed, or the damage is f_286979_, so those hits never
        // refill health or advance the phase.
        if (this.m_9236_().f_46443_ || !isQueenBoss() || this.getUnderlyingPlayer() != null || this.f_20890_ || this.m_213877_() || source.m_276093_(DamageTypes.f_286979_)) return;
        // If the phase changed during this hit, the new phase starts at full health.
        if (getPhase() != previousPhase) { this.m_21153_(this.m_21233_()); return; }
        // A hit that empties health in phase 1 or 2 advances instead of killing; phase 3 has no
        // further phase.
        if (this.m_21223_() <= 0.0F && previousPhase < 3) advancePhase((ServerLevel) this.m_9236_());
    }

    /**
     * PHASE is written before the countdown starts, so rememberCombatant sees phase 3 and enrols
     * players. applyPhase then refreshes the stats and bar. The 40-tick recovery pauses movement,
     * and the 60-tick heart cooldown brings the first heart sooner than the usual 280.
     */
    private void advancePhase(ServerLevel level) {
        this.f_19804_.m_135381_(PHASE, getPhase() + 1);
        this.m_21153_(this.m_21233_());
        this.recovery = 40;
        this.heartCooldown = 60;
        if (getPhase() == 3) startBitesTheDust(level);
        applyPhase();
        this.bossEvent.m_142711_(1.0F);
        QueenBossDialogue.phase(this, getPhase());
        level.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        level.m_5594_(null, m_20183_(), ModSounds.KILLER_QUEEN_SWITCH.get(), SoundSource.HOSTILE, 0.55F, 1.0F);
    }

    /**
     * The roster is players who hit within the last 2400 ticks and stand within 64 blocks,
     * compared squared as 4096. The current target is added if within 48 blocks. Each enrolled
     * player gets the start message with 90 seconds.
     */
    private void startBitesTheDust(ServerLevel level) {
        this.bitesTheDustTicks = BITES_DURATION;
        this.bitesCombatants.clear();
        for (ServerPlayer player : level.m_6907_()) {
            Long lastHit = this.participants.get(player.m_20148_());
            if (lastHit != null && level.m_46467_() - lastHit <= 2400L && player.m_20280_(this) <= 64.0D * 64.0D)
                rememberCombatant(player);
        }
        if (this.m_5448_() instanceof ServerPlayer player && m_20280_(player) <= 48.0D * 48.0D) rememberCombatant(player);
        updateBossName();
    }

    private void discardHeart(ServerLevel level) {
        // Only a heart that still resolves in the level is removed; the UUID is cleared either
        // way.
        if (this.heart != null && level.m_8791_(this.heart) != null) level.m_8791_(this.heart).m_146870_();
        this.heart = null;
    }

    private void detonateBitesTheDust(ServerLevel level) {
        // Iterates a snapshot of the player list. Each listed player who is still eligible gets
        // particles, a sound and the detonation.
        for (ServerPlayer player : List.copyOf(level.m_6907_())) {
            if (this.bitesCombatants.contains(player.m_20148_()) && eligibleCombatant(player)) {
                level.m_8767_(ParticleTypes.f_123813_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11913_, SoundSource.HOSTILE, 0.8F, 0.8F);
                QueenBitesTheDust.detonate(this, player);
            }
        }
        // Resets the boss to a fresh phase 1 instead of killing it. Bombs, heart, roster,
        // participants, cooldowns and dialogue are cleared, but summoner stays bound, so the next
        // tick re-targets the same owner.
        BombManager.clearFrom(this);
        discardHeart(level);
        this.bitesTheDustTicks = 0;
        this.bitesCombatants.clear();
        this.participants.clear();
        this.f_19804_.m_135381_(PHASE, 1);
        this.m_21153_(this.m_21233_());
        applyPhase();
        QueenBossDialogue.reset(this);
        this.bossEvent.m_142711_(1.0F);
        this.recovery = 60;
        this.primaryCooldown = 200;
        this.heartCooldown = 180;
        this.m_6710_(null);
        this.m_21573_().m_26573_();
        // Stops music with the stored start time, then marks it as not running.
        if (this.musicStart >= 0L) { GreatDaysProgress.bossMusic(this, false, this.musicStart); this.musicStart = -1L; }
        // Only players currently tracking the boss bar are told about the reset.
        for (ServerPlayer player : this.bossEvent.m_8324_())
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_bites_reset"), false);
        level.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 1.0D, m_20189_(), 3, 0.5D, 0.5D, 0.5D, 0.0D);
        level.m_5594_(null, m_20183_(), ModSounds.KILLER_QUEEN_SWITCH.get(), SoundSource.HOSTILE, 0.7F, 0.8F);
    }

    @Override public void m_8119_() {
        // Before the base tick, the summoner is forced back as the stored target. This replaces
        // any other target, or clears it when the summoner is no longer eligible.
        if (!this.m_9236_().f_46443_ && isQueenBoss() && this.getUnderlyingPlayer() == null && this.summoner != null) {
            ServerPlayer owner = summonerPlayer();
            if (super.m_5448_() != owner) super.m_6710_(owner);
        }
        super.m_8119_();
        if (this.m_9236_().f_46443_ || this.getUnderlyingPlayer() != null) return;
        // A non-boss instance only counts down its mark cooldown.
        if (!isQueenBoss()) { if (this.primaryCooldown > 0) this.primaryCooldown--; return; }
        ServerLevel level = (ServerLevel) this.m_9236_();
        // Bar progress is the health fraction, floored at 0.
        this.bossEvent.m_142711_(Math.max(0.0F, this.m_21223_() / this.m_21233_()));
        if (!m_6084_()) return;
        if (this.primaryCooldown > 0) this.primaryCooldown--;
        if (this.recovery > 0) this.recovery--;
        // Every 200 ticks, entries older than 2400 ticks of game time are pruned.
        if (this.f_19797_ % 200 == 0) this.participants.values().removeIf(time -> level.m_46467_() - time > 2400L);
        LivingEntity target = m_5448_();
        // The boss is fighting only while its target is alive, within 96 blocks (compared
        // squared), and is not a player with m_7500_ or m_5833_ set.
        boolean fighting = target != null && target.m_6084_() && m_20280_(target) <= 96.0D * 96.0D
            && !(target instanceof Player player && (player.m_7500_() || player.m_5833_()));
        QueenBossDialogue.tick(this, target, fighting);
        this.repositioning.tick(this, target);
        if (fighting && target instanceof ServerPlayer player) rememberCombatant(player);

        if (getPhase() == 3) {
            // The counter is decremented before the check, so detonation happens on the tick it
            // reaches 0. The early return skips music and heart logic for that tick.
            if (this.bitesTheDustTicks > 0) this.bitesTheDustTicks--;
            if (this.bitesTheDustTicks <= 0) { detonateBitesTheDust(level); return; }
            // Once per second the bar name is refreshed and warnings go out at 60, 30 and 10
            // seconds and at 5 down to 1. The detonating tick never reaches this point.
            if (this.bitesTheDustTicks % 20 == 0) {
                updateBossName();
                int seconds = this.bitesTheDustTicks / 20;
                if (seconds == 60 || seconds == 30 || seconds == 10 || seconds <= 5) {
                    for (ServerPlayer player : level.m_6907_())
                        if (this.bitesCombatants.contains(player.m_20148_()) && eligibleCombatant(player))
                            player.m_5661_(Component.m_237110_("message.changed_pooltoy_tfs.queen_bites_warning", new Object[]{seconds}), true);
                }
            }
        }
        if (fighting) {
            // Music starts when fighting begins and is re-sent every 20 ticks with the same start
            // time. It is stopped as soon as fighting ends.
            if (this.musicStart < 0L) this.musicStart = level.m_46467_();
            if (this.f_19797_ % 20 == 0) GreatDaysProgress.bossMusic(this, true, this.musicStart);
        } else if (this.musicStart >= 0L) { GreatDaysProgress.bossMusic(this, false, this.musicStart); this.musicStart = -1L; }

        // Everything below, including the heart, runs only during an active fight.
        if (!fighting) return;
        // Recovery stops navigation on every tick while it lasts.
        if (recovering()) this.m_21573_().m_26573_();
        // Short-circuit order means the cooldown only decrements in phase 2 or 3 and outside
        // recovery. A new heart spawns only if the previous one is gone, so at most one exists at
        // a time.
        if (getPhase() >= 2 && !recovering() && --this.heartCooldown <= 0) {
            if (this.heart == null || level.m_8791_(this.heart) == null) {
                SheerHeartAttack attack = new SheerHeartAttack(ModEntities.SHEER_HEART_ATTACK.get(), level);
                attack.m_6034_(m_20185_(), m_20186_() + 0.3D, m_20189_());
                attack.setOwner(this);
                attack.setTarget(target);
                level.m_7967_(attack);
                this.heart = attack.m_20148_();
            }
            // The cooldown resets even when a living heart blocked the spawn, to 220 ticks in
            // phase 3 and 280 otherwise.
            this.heartCooldown = getPhase() == 3 ? 220 : 280;
        }
    }

    /**
     * A newly tracking player joins the boss bar and, if music is already running, is synced to
     * the stored start time.
     */
    @Override public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        if (getUnderlyingPlayer() == null && isQueenBoss()) {
            this.bossEvent.m_6543_(player);
            if (this.musicStart >= 0L) GreatDaysProgress.bossMusic(this, player, true, this.musicStart);
        }
    }
    /**
     * Runs for every instance: the player leaves the bar and their music is stopped.
     */
    @Override public void m_6452_(ServerPlayer player) { super.m_6452_(player); this.bossEvent.m_6539_(player); GreatDaysProgress.bossMusic(this, player, false, this.musicStart); }

    @Override public void m_6667_(DamageSource source) {
        // A death from a source the summoner rule rejects is cancelled, and health is pinned to at
        // least 1.
        if (!this.m_9236_().f_46443_ && isQueenBoss() && this.getUnderlyingPlayer() == null && !summonerCanDamage(source)) {
            if (!this.f_20890_) this.m_21153_(Math.max(1.0F, this.m_21223_()));
            return;
        }
        // In phases 1 and 2, death becomes a phase advance unless the source is f_286979_.
        if (!this.m_9236_().f_46443_ && isQueenBoss() && this.getUnderlyingPlayer() == null && !this.f_20890_ && !this.m_213877_() && getPhase() < 3 && !source.m_276093_(DamageTypes.f_286979_)) {
            advancePhase((ServerLevel) this.m_9236_());
            return;
        }
        super.m_6667_(source);
        // The cleanup below runs only if the super call actually set f_20890_.
        if (!this.f_20890_) return;
        if (!this.m_9236_().f_46443_ && getUnderlyingPlayer() == null && isQueenBoss() && !this.rewardsGranted) {
            QueenBossDialogue.defeated(this);
            this.rewardsGranted = true;
            this.bitesTheDustTicks = 0;
            this.bitesCombatants.clear();
            BombManager.clearFrom(this);
            GreatDaysProgress.bossMusic(this, false, this.musicStart);
            discardHeart((ServerLevel) this.m_9236_());
            // The killer is the attacking player, otherwise the player returned by m_21232_. With
            // neither, no drops or unlocks happen.
            ServerPlayer killer = source.m_7639_() instanceof ServerPlayer p ? p : m_21232_() instanceof ServerPlayer p1 ? p1 : null;
            if (killer != null) {
                GreatDaysProgress.unlock(killer);
                m_19998_(StarOfOrbitHelmet.GREAT_DAYS_DISC.get());
                m_19998_(pooltoy_items.EXPLODING_COIN.get());
                // Participants who hit within 2400 ticks, stand within 64 blocks and do not have
                // m_5833_ set also get the unlock.
                for (ServerPlayer player : ((ServerLevel)this.m_9236_()).m_6907_()) {
                    Long lastHit = this.participants.get(player.m_20148_());
                    if (lastHit != null && player.m_20280_(this) <= 64.0D*64.0D && this.m_9236_().m_46467_()-lastHit <= 2400L && !player.m_5833_())
                        GreatDaysProgress.unlock(player);
                }
            }
        }
        this.bossEvent.m_7706_();
    }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("QueenPhase", getPhase());
        // Writing version 3 keeps the health migration in load from running again on this data.
        tag.m_128405_("QueenBalanceVersion", 3);
        tag.m_128405_("QueenBitesTheDustTicks", this.bitesTheDustTicks);
        this.repositioning.save(tag);
        // Absent values are removed so a stale key cannot linger in a reused tag.
        if (this.summoner != null) tag.m_128362_("QueenSummoner", this.summoner); else tag.m_128473_("QueenSummoner");
        if (this.heart != null) tag.m_128362_("QueenHeart", this.heart); else tag.m_128473_("QueenHeart");
        ListTag fighters = new ListTag();
        for (UUID id : this.bitesCombatants) { CompoundTag entry = new CompoundTag(); entry.m_128362_("Player", id); fighters.add(entry); }
        tag.m_128365_("QueenBitesTheDustCombatants", fighters);
    }

    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.repositioning.load(tag);
        this.summoner = tag.m_128403_("QueenSummoner") ? tag.m_128342_("QueenSummoner") : null;
        // The saved phase is clamped to 1..3, so a missing key reads as 0 and becomes 1.
        int savedPhase = Math.max(1, Math.min(3, tag.m_128451_("QueenPhase")));
        int phase = savedPhase;
        // For data below version 3, the phase is taken from the health fraction and health is
        // rescaled into that phase. For example, 200 of 450 gives ratio 0.444, so phase 2. Then
        // 0.444 × 3 − 1 = 0.333 remains, giving about 150 health.
        if (isQueenBoss() && this.getUnderlyingPlayer() == null && tag.m_128451_("QueenBalanceVersion") < 3) {
            float oldHealth = this.m_21223_();
            float oldMaximum = this.m_21233_();
            double ratio = oldMaximum > 0.0F ? (double) oldHealth / oldMaximum : 1.0D;
            int pendingPhase = oldHealth <= oldMaximum / 3.0F ? 3 : oldHealth <= oldMaximum * 2.0F / 3.0F ? 2 : 1;
            phase = Math.max(phase, pendingPhase);
            // Data below version 2 also gets the current base values for the three attributes.
            if (tag.m_128451_("QueenBalanceVersion") < 2) {
                this.m_21051_(Attributes.f_22276_).m_22100_(450.0D);
                this.m_21051_(Attributes.f_22284_).m_22100_(12.0D);
                this.m_21051_(Attributes.f_22278_).m_22100_(0.6D);
            }
            double phaseRemaining = Mth.m_14008_(ratio * 3.0D - (3 - phase), 0.0D, 1.0D);
            // A non-positive health is kept as is, so a dead boss is not revived by the rescale.
            this.m_21153_(oldHealth > 0.0F ? (float)(this.m_21233_() * phaseRemaining) : oldHealth);
        }
        this.f_19804_.m_135381_(PHASE, phase);
        // The countdown is restored only if the saved phase was 3 and the key exists. A boss
        // migrated into phase 3 gets the full 1800. The clamp to 1..1800 means a saved 0 detonates
        // on the next tick.
        this.bitesTheDustTicks = getPhase() == 3
            ? Math.max(1, Math.min(BITES_DURATION,
                savedPhase == 3 && tag.m_128441_("QueenBitesTheDustTicks") ? tag.m_128451_("QueenBitesTheDustTicks") : BITES_DURATION))
            : 0;
        this.heart = tag.m_128403_("QueenHeart") ? tag.m_128342_("QueenHeart") : null;
        this.bitesCombatants.clear();
        // List type 10 selects compound entries; an entry without a Player UUID is skipped.
        for (Tag entry : tag.m_128437_("QueenBitesTheDustCombatants", 10)) {
            CompoundTag fighter = (CompoundTag)entry;
            if (fighter.m_128403_("Player")) this.bitesCombatants.add(fighter.m_128342_("Player"));
        }
        // Called after PHASE is set so attributes, bar colour and countdown name match the loaded
        // state.
        applyPhase();
    }

    public TransfurMode getTransfurMode() { return TransfurMode.REPLICATION; }
    /**
     * Transfur uses the back colour.
     */
    @Override public Color3 getTransfurColor(TransfurCause cause) { return getBackColor(); }
    public Color3 getBackColor() { return Color3.fromInt(0xcf8dbb); }
    public Color3 getFrontColor() { return Color3.fromInt(0xc0ba37); }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The boss adds its melee goal ahead of the look and stroll goals.
        if (isQueenBoss()) this.f_21345_.m_25352_(1, new QueenMeleeGoal(this));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        // Automatic targeting accepts only the summoner, or any player while none is bound.
        if (isQueenBoss()) this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, target -> this.summoner == null || this.summoner.equals(target.m_20148_())));
    }
}
