/*
 * Runs a thrown steel ball through four flight modes (0 plain, 1 ricochet, 2 drill, 3 curve) until
 * it turns back, flies to its owner and restores the matching item flight. A wrecking ball can
 * also burst into 14 short-lived satellite copies of this same class. Hit handling (m_5790_,
 * m_6532_, damageReturnPath) funnels into damageTarget. The per-call update m_8119_ drives the
 * mode steering, the return and expiry, and applies any bounce stored by m_6532_. launch must be
 * called after the owner is set via m_5602_, because it reads m_19749_. All state round-trips
 * through m_7380_ and m_7378_.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

public final class SteelBallProjectile extends ThrowableItemProjectile {

    /**
     * Synched bit flags: bit 1 marks a wrecking ball and bit 2 a satellite, so satellites carry 3
     * (1 | 2) and a plain ball 0.
     */
    private static final EntityDataAccessor<Integer> STYLE = SynchedEntityData.m_135353_(
            SteelBallProjectile.class,
            EntityDataSerializers.f_135028_);

    public boolean isWrecking() {
        return (f_19804_.m_135370_(STYLE) & 1) != 0;
    }

    public boolean isSatellite() {
        return (f_19804_.m_135370_(STYLE) & 2) != 0;
    }

    /**
     * Writes the whole flag word, so calling it also clears the satellite bit; satellites get
     * their value directly in releaseSatellites.
     */
    public void setWrecking(boolean wrecking) {
        f_19804_.m_135381_(STYLE, wrecking ? 1 : 0);
    }

    /**
     * Synched charge kept in 0..1 by setWindCharge; at 0.25 or more it enables the satellite burst
     * and the wrecking ataxia on a main-ball hit.
     */
    private static final EntityDataAccessor<Float> WIND_CHARGE = SynchedEntityData.m_135353_(
            SteelBallProjectile.class,
            EntityDataSerializers.f_135029_);

    public void setWindCharge(float windCharge) {
        f_19804_.m_135381_(WIND_CHARGE, Mth.m_14036_(windCharge, 0.0f, 1.0f));
    }

    public float windCharge() {
        return f_19804_.m_135370_(WIND_CHARGE);
    }

    /**
     * Mirrors the private mode field so getFlightMode can read it from synched data; launch and
     * m_7378_ keep the two in step.
     */
    private static final EntityDataAccessor<Integer> FLIGHT_MODE = SynchedEntityData.m_135353_(
            SteelBallProjectile.class,
            EntityDataSerializers.f_135028_);
    /**
     * Base damage before the suit multiplier, clamped to 1..13 whenever it goes through setDamage.
     */
    private float damage = 4.0f;
    private int spinLevel = 1;
    /**
     * UUIDs already credited to SpinProgression, so each entity trains the owner at most once per
     * projectile.
     */
    private final Set<UUID> trainingHits = new HashSet<>();
    /**
     * UUID of the parent ball, set only on satellites; it keys the per-entity hit cap of a burst.
     */
    private UUID burst;
    /**
     * Set once releaseSatellites has fired, so a ball bursts at most once even though several
     * paths call it.
     */
    private boolean burstDone;
    /**
     * Entity the parent struck when it burst; m_5603_ ignores it for the satellite's first two
     * life values.
     */
    private UUID satelliteOriginTarget;
    /**
     * With flightId, names the item flight this ball belongs to; it is null for satellites, which
     * skips the flight checks in m_8119_.
     */
    private UUID ballId;
    private UUID flightId;
    /**
     * Flight mode reduced to 0..3 with floorMod.
     */
    private int mode;
    /**
     * +1 for an off-hand throw and -1 otherwise; it sets the idle turn direction and the side that
     * counts as "right" in steerCurve.
     */
    private int curveSign;
    /**
     * Ricochets done so far; m_6532_ allows three before a block hit ends the flight.
     */
    private int bounces;
    /**
     * Incremented at the start of each m_8119_ call; all timing thresholds (2, 10, 12, 30, 180,
     * 195) count in these steps.
     */
    private int life;
    private boolean returning;
    /**
     * Entities already struck on the way back; they are saved, so a reload cannot repeat a return
     * hit.
     */
    private final Set<UUID> returnHits = new HashSet<>();
    /**
     * Bounce result stored by m_6532_ and applied after super.m_8119_ in m_8119_, then cleared.
     */
    private Vec3 bouncePosition;
    private Vec3 bounceVelocity;
    /**
     * Drill frame captured on the first drill call; the corkscrew target points are computed from
     * these.
     */
    private Vec3 drillDirection;
    private Vec3 drillOrigin;
    private int drillStartLife;
    /**
     * Launch direction captured on the first mode-3 update; only its horizontal part is used as
     * the curve's forward axis.
     */
    private Vec3 curveAxis;
    /**
     * UUID of the entity currently being homed on; steerCurve strongly prefers it, so the ball
     * does not flick between targets.
     */
    private UUID curveTarget;

    public int spinLevel() {
        return spinLevel;
    }

    public SteelBallProjectile(EntityType<? extends SteelBallProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Registers mode 0, no wind charge and style 0 as the defaults, so a freshly built projectile
     * is a plain, uncharged ball until it is configured.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(FLIGHT_MODE, 0);
        f_19804_.m_135372_(WIND_CHARGE, 0.0f);
        f_19804_.m_135372_(STYLE, 0);
    }

    public int getFlightMode() {
        return f_19804_.m_135370_(FLIGHT_MODE);
    }

    public void setDamage(float damage) {
        this.damage = Mth.m_14036_(damage, 1.0f, 13.0f);
    }

    /**
     * Example: mode 5 becomes 1 and -1 becomes 3 through floorMod. The owner's spin level is read
     * only when the owner is a ServerPlayer; otherwise it stays at 1.
     */
    public void launch(UUID ballId, UUID flightId, int mode, InteractionHand hand) {
        this.ballId = ballId;
        if (m_19749_() instanceof ServerPlayer player) {
            spinLevel = SpinProgression.level(player);
        }
        this.flightId = flightId;
        m_20084_(flightId);
        this.mode = Math.floorMod(mode, 4);
        f_19804_.m_135381_(FLIGHT_MODE, this.mode);
        curveSign = hand == InteractionHand.OFF_HAND ? 1 : -1;
        // only the ricochet mode (1) is affected by gravity
        m_20242_(this.mode != 1);
    }

    /**
     * Releasing satellites here makes a wrecking ball burst when it turns back without having hit
     * anything; releaseSatellites itself enforces the once-only and charge rules.
     */
    void beginReturn() {
        if (!m_9236_().f_46443_ && isWrecking()) {
            releaseSatellites();
        }
        returning = true;
        m_20242_(true);
    }

    boolean isReturning() {
        return returning;
    }

    /**
     * Sweeps the segment from→to with a box widened by half the ball width plus 0.1. Candidates
     * are sorted nearest-first from 'from', and each one must either contain 'from' or be crossed
     * by the segment within its own inflated box. A target is recorded in returnHits before the
     * Forge impact event fires, so even a cancelled hit is not retried. Damage is applied only
     * when the event does not report cancellation.
     */
    private void damageReturnPath(Vec3 from, Vec3 to, ServerPlayer owner) {
        if (!SteelBallForms.allowed(owner)) {
            return;
        }
        AABB path = new AABB(from, to).m_82400_(m_20205_() * 0.5 + 0.1);
        List<Entity> targets = m_9236_().m_6249_(this, path, entity -> entity != owner
                && entity.m_6084_()
                && !entity.m_5833_()
                && entity.m_6087_()
                && !entity.m_20365_(owner)
                && !returnHits.contains(entity.m_20148_()));
        targets.sort(Comparator.comparingDouble(entity -> entity.m_20238_(from)));
        for (Entity target : targets) {
            AABB inflated = target.m_20191_().m_82400_(m_20205_() * 0.5 + target.m_6143_());
            var hit = inflated.m_82371_(from, to);
            if (!inflated.m_82390_(from) && hit.isEmpty()) {
                continue;
            }
            returnHits.add(target.m_20148_());
            var result = new EntityHitResult(target, hit.orElse(from));
            if (!ForgeEventFactory.onProjectileImpact(this, result)) {
                damageTarget(target);
            }
        }
    }

    /**
     * Homes on hostile living entities within 24 blocks. The turn is capped at 14 degrees per
     * call, and speed is always preserved. With no target, the ball instead turns 4 degrees toward
     * the curveSign side.
     */
    private void steerCurve(ServerPlayer owner) {
        Vec3 axis = new Vec3(curveAxis.f_82479_, 0.0, curveAxis.f_82481_).m_82541_();
        // A near-vertical throw leaves almost no horizontal part, so the axis is rebuilt from the
        // owner's m_146908_ value instead.
        if (axis.m_82556_() < 0.01) {
            axis = Vec3.m_82498_(0.0f, owner.m_146908_());
        }
        Vec3 right = new Vec3(axis.f_82481_, 0.0, -axis.f_82479_).m_82490_(curveSign);
        Vec3 forward = axis;
        LivingEntity target = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(24.0),
                candidate -> {
                    if (candidate == owner || !candidate.m_6084_() || candidate.m_5833_()
                            || candidate.m_20147_() || owner.m_7307_(candidate) || !candidate.m_6087_()) {
                        return false;
                    }
                    // Player candidates ignore the revenge, Enemy and Mob rules entirely: they
                    // count only through the m_7500_, m_5833_ and m_7099_ checks below.
                    boolean hostile = RevengeHunt.isTarget(owner, candidate) || candidate instanceof Enemy
                            || candidate instanceof Mob mob && mob.m_5448_() == owner;
                    if (candidate instanceof Player player) {
                        hostile = !player.m_7500_() && !player.m_5833_() && owner.m_7099_(player);
                    }
                    if (!hostile) {
                        return false;
                    }
                    Vec3 offset = candidate.m_20191_().m_82399_().m_82546_(m_20182_());
                    // The box search is square, so this trims the corners to a true 24-block
                    // sphere (squared distance 576).
                    if (offset.m_82556_() > 24.0 * 24.0) {
                        return false;
                    }
                    // New targets must not sit more than 0.5 toward the opposite side nor too far
                    // behind; a forward dot below -0.25 is roughly beyond 104 degrees. The current
                    // target is exempt, so the lock survives the ball passing it.
                    if (!candidate.m_20148_().equals(curveTarget)
                            && (offset.m_82526_(right) < -0.5 || offset.m_82541_().m_82526_(forward) < -0.25)) {
                        return false;
                    }
                    return m_9236_().m_45547_(new ClipContext(m_20182_(), candidate.m_20191_().m_82399_(),
                            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
                })
                .stream()
                .min(Comparator.comparingDouble(entity -> m_20280_(entity)
                        - (entity.m_20148_().equals(curveTarget) ? 2000.0 : 0.0)
                        - (RevengeHunt.isTarget(owner, entity) ? 1000.0 : 0.0)))
                .orElse(null);
        if (target == null) {
            curveTarget = null;
            m_20256_(m_20184_().m_82524_((float) Math.toRadians(4.0 * curveSign)));
            return;
        }
        curveTarget = target.m_20148_();
        Vec3 current = m_20184_();
        Vec3 currentDirection = current.m_82541_();
        Vec3 targetDirection = target.m_20191_().m_82399_().m_82546_(m_20182_()).m_82541_();
        // Clamping keeps rounding from pushing the dot product outside acos's domain, which would
        // produce NaN.
        double dot = Mth.m_14008_(currentDirection.m_82526_(targetDirection), -1.0, 1.0);
        double angle = Math.acos(dot);
        double max = Math.toRadians(14.0);
        if (angle <= max) {
            m_20256_(targetDirection.m_82490_(current.m_82553_()));
        } else {
            // When the gap exceeds 14 degrees, the ball rotates exactly 14 degrees in the plane of
            // both directions: cos 14°≈0.970 of the old direction plus sin 14°≈0.242 of the
            // perpendicular part.
            Vec3 rejection = targetDirection.m_82546_(currentDirection.m_82490_(dot)).m_82541_();
            m_20256_(currentDirection.m_82490_(Math.cos(max))
                    .m_82549_(rejection.m_82490_(Math.sin(max)))
                    .m_82490_(current.m_82553_()));
        }
    }

    /**
     * A returning ball never collides through this path; its hits come only from damageReturnPath.
     * Satellites skip their owner, and for their first two life values they also skip the entity
     * the parent struck.
     */
    @Override
    protected boolean m_5603_(Entity entity) {
        if (isSatellite() && (entity == m_19749_()
                || (life <= 2 && entity.m_20148_().equals(satelliteOriginTarget)))) {
            return false;
        }
        return !returning && super.m_5603_(entity);
    }

    protected Item m_7881_() {
        return pooltoy_items.STEEL_BALL.get();
    }

    /**
     * A wrecking main ball bursts at the contact point before damage is dealt. A disallowed owner
     * sends the ball back without damage. A satellite is discarded after one entity hit, while the
     * main ball turns back.
     */
    @Override
    protected void m_5790_(EntityHitResult hit) {
        super.m_5790_(hit);
        if (m_9236_().f_46443_ || returning) {
            return;
        }
        if (isWrecking() && !isSatellite()) {
            releaseSatellites(hit);
        }
        if (m_19749_() instanceof ServerPlayer player && !SteelBallForms.allowed(player)) {
            beginReturn();
            return;
        }
        damageTarget(hit.m_82443_());
        if (isSatellite()) {
            m_146870_();
            return;
        }
        beginReturn();
    }

    /**
     * Chooses the HUNT damage key when the owner is a ServerPlayer and the target is that owner's
     * revenge target; otherwise it uses NORMAL.
     */
    DamageSource sourceForHit(Entity target) {
        Entity owner = m_19749_();
        boolean hunt = owner instanceof ServerPlayer player && RevengeHunt.isTarget(player, target);
        var key = hunt ? SteelBallDamageSource.HUNT : SteelBallDamageSource.NORMAL;
        return new SteelBallDamageSource(
                m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(key),
                this,
                owner);
    }

    private void damageTarget(Entity target) {
        if (isSatellite() && target == m_19749_()) {
            return;
        }
        if (isSatellite() && target instanceof LivingEntity living) {
            // each satellite burst may hit the same entity at most twice
            CompoundTag data = living.getPersistentData();
            // The stored burst UUID changes with each new parent ball, which resets the counter.
            // All 14 satellites of one burst therefore share a cap of two hits per entity.
            if (burst != null && (!data.m_128403_("SpinSatelliteBurst")
                    || !burst.equals(data.m_128342_("SpinSatelliteBurst")))) {
                data.m_128362_("SpinSatelliteBurst", burst);
                data.m_128405_("SpinSatelliteHits", 0);
            }
            if (data.m_128451_("SpinSatelliteHits") >= 2) {
                return;
            }
            data.m_128405_("SpinSatelliteHits", data.m_128451_("SpinSatelliteHits") + 1);
        }
        // Health plus the m_6103_ value is compared after the hit, so the follow-up effects fire
        // only when damage actually landed. Non-living targets take the raw damage and get no
        // follow-ups.
        float beforeHealth = target instanceof LivingEntity living ? living.m_21223_() + living.m_6103_() : 0.0f;
        float amount = target instanceof LivingEntity living
                ? damage * SpinDamageBalance.suitMultiplier(living)
                : damage;
        boolean damaged = target.m_6469_(sourceForHit(target), amount);
        if (damaged && target instanceof LivingEntity living
                && living.m_21223_() + living.m_6103_() < beforeHealth
                && m_19749_() instanceof ServerPlayer player) {
            // Ataxia needs a player victim other than the owner, plus either a satellite hit or a
            // main ball charged to at least 0.25.
            if (isWrecking() && (isSatellite() || windCharge() >= 0.25f)
                    && target instanceof ServerPlayer playerVictim && playerVictim != player) {
                LeftSideAtaxia.apply(playerVictim, GyroHat.worn(player));
            }
            if (mode == 2 && target instanceof ServerPlayer playerVictim
                    && playerVictim != player) {
                DrillingBackfire.afflict(playerVictim);
            }
            // add returns false for an entity already trained, so SpinProgression.hit runs at most
            // once per entity for this projectile.
            if (trainingHits.add(target.m_20148_())) {
                SpinProgression.hit(player, living);
            }
        }
    }

    /**
     * Satellites end on any hit. Any wrecking ball may burst here, and the burstDone guard makes
     * repeat calls harmless.
     */
    @Override
    protected void m_6532_(HitResult hit) {
        if (!m_9236_().f_46443_ && isSatellite()) {
            super.m_6532_(hit);
            m_146870_();
            return;
        }
        if (!m_9236_().f_46443_ && isWrecking()) {
            releaseSatellites(hit);
        }
        if (returning || m_9236_().f_46443_) {
            return;
        }
        // A ricochet ball reflects off its first three block hits as v − 2(v·n)n, scaled by 0.85.
        // It returns before super, so the hit is not processed further. Example: (1,-1,0) on a
        // floor with n=(0,1,0) becomes (0.85,0.85,0). The stored position sits 0.3 out from the
        // face so the next update starts clear of the block.
        if (hit instanceof BlockHitResult block && mode == 1 && bounces < 3) {
            // reflect the velocity off the hit face; applied after the next tick
            Vec3 normal = Vec3.m_82528_(block.m_82434_().m_122436_());
            Vec3 velocity = m_20184_();
            bounceVelocity = velocity
                    .m_82546_(normal.m_82490_(2.0 * velocity.m_82526_(normal)))
                    .m_82490_(0.85);
            bouncePosition = block.m_82450_().m_82549_(normal.m_82490_(0.3));
            bounces++;
            m_9236_().m_5594_(null, block.m_82425_(), SoundEvents.f_11667_, SoundSource.PLAYERS,
                    0.25f, 1.8f);
            return;
        }
        // Entity hits, a fourth block hit in ricochet mode and block hits in other modes all end
        // here and send the ball back.
        super.m_6532_(hit);
        beginReturn();
    }

    @Override
    public void m_8119_() {
        life++;
        if (isSatellite()) {
            if (!m_9236_().f_46443_) {
                // Satellites live for at most 12 life values and die at once when their owner is
                // missing, dead or no longer allowed.
                if (life > 12
                        || !(m_19749_() instanceof ServerPlayer owner)
                        || !owner.m_6084_()
                        || !SteelBallForms.allowed(owner)) {
                    m_146870_();
                    return;
                }
                // On even life values, players swept along this step's movement (box widened by
                // 0.8) get ataxia if they pass the m_7500_, m_5833_, m_7307_ and m_7099_ checks
                // against the owner; this works without a direct collision.
                if (life % 2 == 0) {
                    var targets = m_9236_().m_45976_(ServerPlayer.class,
                            new AABB(m_20182_(), m_20182_().m_82549_(m_20184_())).m_82400_(0.8));
                    for (ServerPlayer target : targets) {
                        if (target != owner && target.m_6084_() && !target.m_7500_()
                                && !target.m_5833_() && !owner.m_7307_(target) && owner.m_7099_(target)) {
                            LeftSideAtaxia.apply(target, GyroHat.worn(owner));
                        }
                    }
                }
            }
            super.m_8119_();
            return;
        }
        if (!m_9236_().f_46443_) {
            // A wrecking ball that has hit nothing bursts on its own at life 10, and it always
            // starts back by life 30.
            if (isWrecking() && life >= 10 && !returning) {
                releaseSatellites();
            }
            if (mode == 3 && curveAxis == null) {
                curveAxis = m_20184_().m_82541_();
            }
            if (life >= 30 && !returning) {
                beginReturn();
            }
            if (m_19749_() instanceof ServerPlayer player) {
                if (!SteelBallForms.allowed(player)) {
                    beginReturn();
                }
                // If the owner no longer holds the matching flight, the ball is removed without
                // restoring anything.
                if (ballId != null && !SteelBallItem.hasFlight(player, ballId, flightId)) {
                    m_146870_();
                    return;
                }
                if (returning) {
                    // The return target is 0.3 below the owner's m_146892_ point. Arrival within
                    // 1.5 (squared 2.25), a level change or life past 180 ends the flight. The
                    // final segment is damaged only on an arrival in the same level.
                    Vec3 target = player.m_146892_().m_82520_(0.0, -0.3, 0.0);
                    if (player.m_9236_() != m_9236_() || m_20238_(target) < 1.5 * 1.5 || life > 180) {
                        if (player.m_9236_() == m_9236_() && m_20238_(target) < 1.5 * 1.5) {
                            damageReturnPath(m_20182_(), target, player);
                        }
                        if (ballId != null) {
                            // Restoring the item's flight and saving the belt happens only when
                            // the flight is still found; the entity is removed either way.
                            ItemStack flight = SteelBallItem.findFlight(player, ballId, flightId);
                            if (!flight.m_41619_()) {
                                SteelBallItem.restore(flight, player.m_9236_().m_46467_(), player);
                                SteelBallBelt.save(player, flight);
                            }
                        }
                        m_146870_();
                        return;
                    }
                    // Speed is capped at 2.4 per call but never overshoots: at 1.0 from the target
                    // the velocity is exactly 1.0. The segment it is about to cover is damaged
                    // before it moves.
                    m_20256_(target.m_82546_(m_20182_()).m_82541_()
                            .m_82490_(Math.min(2.4, target.m_82554_(m_20182_()))));
                    Vec3 before = m_20182_();
                    Vec3 after = before.m_82549_(m_20184_());
                    damageReturnPath(before, after, player);
                } else if (mode == 3 && life > 10) {
                    steerCurve(player);
                } else if (mode == 2) {
                    // drill mode: follow a corkscrew path around the initial direction
                    if (drillDirection == null) {
                        drillDirection = m_20184_().m_82541_();
                        drillOrigin = m_20182_();
                        // Starting one step back makes the first elapsed value 1, so the first
                        // target point is already 1.8 ahead along the axis.
                        drillStartLife = life - 1;
                    }
                    // Crossing with world up gives zero for a straight up or down throw, hence the
                    // fixed fallback side axis.
                    Vec3 sideAxis = drillDirection.m_82537_(new Vec3(0.0, 1.0, 0.0)).m_82541_();
                    if (sideAxis.m_82556_() < 0.01) {
                        sideAxis = new Vec3(1.0, 0.0, 0.0);
                    }
                    Vec3 upward = sideAxis.m_82537_(drillDirection).m_82541_();
                    int elapsed = life - drillStartLife;
                    // The point advances 1.8 along the axis and circles at radius 0.35; the -1.0
                    // term puts elapsed 0 on the axis itself. Example: at elapsed 1, cos
                    // 0.85≈0.660 gives side −0.119 and sin 0.85≈0.751 gives up 0.263. Velocity is
                    // the exact offset to that point.
                    Vec3 targetPosition = drillOrigin
                            .m_82549_(drillDirection.m_82490_(1.8 * elapsed))
                            .m_82549_(sideAxis.m_82490_((Math.cos(elapsed * 0.85) - 1.0) * 0.35))
                            .m_82549_(upward.m_82490_(Math.sin(elapsed * 0.85) * 0.35));
                    m_20256_(targetPosition.m_82546_(m_20182_()));
                }
            }
            // Backstop removal for anything still alive after 195 life values.
            if (life > 195) {
                m_146870_();
                return;
            }
        }
        super.m_8119_();
        // Applied after super.m_8119_ so the reflected position and velocity override whatever
        // movement that call made.
        if (bouncePosition != null) {
            m_146884_(bouncePosition);
            m_20256_(bounceVelocity);
            bouncePosition = null;
            bounceVelocity = null;
        }
    }

    private void releaseSatellites() {
        releaseSatellites(null);
    }

    /**
     * Fires once per main ball, only with a charge of at least 0.25 and an allowed ServerPlayer
     * owner. On a block hit the origin moves 0.25 out of the face.
     */
    private void releaseSatellites(HitResult impact) {
        if (burstDone || isSatellite() || windCharge() < 0.25f
                || !(m_19749_() instanceof ServerPlayer owner) || !SteelBallForms.allowed(owner)) {
            return;
        }
        burstDone = true;
        Vec3 origin = impact == null ? m_20182_() : impact.m_82450_();
        if (impact instanceof BlockHitResult block) {
            origin = origin.m_82549_(Vec3.m_82528_(block.m_82434_().m_122436_()).m_82490_(0.25));
        }
        int count = 14;
        // spread the satellites evenly over a sphere (golden angle spiral)
        double increment = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int index = 0; index < count; index++) {
            // Each index gets an evenly spaced height in (−1, 1) and a ring radius that keeps the
            // direction at unit length. Example: index 0 gives height 1−1/14≈0.929 and radius
            // ≈0.371; index 13 mirrors it at −0.929. Each step turns the angle by π(3−√5)≈2.400
            // radians.
            double vertical = 1.0 - 2.0 * (index + 0.5) / count;
            double radius = Math.sqrt(1.0 - vertical * vertical);
            double angle = index * increment;
            Vec3 direction = new Vec3(Math.cos(angle) * radius, vertical, Math.sin(angle) * radius);
            SteelBallProjectile satellite = new SteelBallProjectile(
                    ModEntities.STEEL_BALL.get(),
                    m_9236_());
            satellite.m_5602_(owner);
            satellite.f_19804_.m_135381_(STYLE, 1 | 2);
            satellite.spinLevel = spinLevel;
            // Tagging the parent's UUID as burst links every satellite to the shared
            // two-hits-per-entity cap in damageTarget.
            satellite.burst = m_20148_();
            // The GyroHat value is used as absolute damage and clamped to 1..13 by setDamage.
            satellite.setDamage(GyroHat.damageMultiplier(owner));
            satellite.m_20242_(true);
            if (impact instanceof EntityHitResult entityHit) {
                satellite.satelliteOriginTarget = entityHit.m_82443_().m_20148_();
            }
            satellite.m_146884_(origin);
            // Speed 1.3 along the unit direction; the m_20242_(true) above means that, per
            // launch's comment, satellites are not pulled by gravity.
            satellite.m_20256_(direction.m_82490_(1.3));
            satellite.m_37446_(new ItemStack(Items.f_41912_));
            m_9236_().m_7967_(satellite);
        }
    }

    /**
     * Saves every piece of state m_8119_ depends on. Flight is written only alongside BallId, and
     * the two UUID sets are written as lists of compounds, each with an "Entity" UUID.
     */
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("SpinDamage", damage);
        if (satelliteOriginTarget != null) {
            tag.m_128362_("SatelliteOriginTarget", satelliteOriginTarget);
        }
        tag.m_128405_("WreckStyle", f_19804_.m_135370_(STYLE));
        tag.m_128379_("SatelliteBurstDone", burstDone);
        if (burst != null) {
            tag.m_128362_("SatelliteBurst", burst);
        }
        tag.m_128405_("SpinLevel", spinLevel);
        ListTag trained = new ListTag();
        trainingHits.forEach(id -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Entity", id);
            trained.add(entry);
        });
        tag.m_128365_("TrainingHits", trained);
        tag.m_128350_("WindCharge", windCharge());
        if (ballId != null) {
            tag.m_128362_("BallId", ballId);
            tag.m_128362_("Flight", flightId);
        }
        tag.m_128405_("Mode", mode);
        tag.m_128405_("CurveSign", curveSign);
        tag.m_128405_("Bounces", bounces);
        tag.m_128405_("Life", life);
        tag.m_128379_("Returning", returning);
        ListTag struck = new ListTag();
        returnHits.forEach(id -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("Entity", id);
            struck.add(entry);
        });
        tag.m_128365_("ReturnHits", struck);
        if (curveAxis != null) {
            tag.m_128347_("CurveX", curveAxis.f_82479_);
            tag.m_128347_("CurveY", curveAxis.f_82480_);
            tag.m_128347_("CurveZ", curveAxis.f_82481_);
        }
    }

    /**
     * Damage, spin level (1..5), wind charge (0..1) and mode are re-clamped, so out-of-range saved
     * values cannot escape those ranges. A missing SatelliteBurst or BallId leaves the current
     * field unchanged instead of clearing it.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setDamage(tag.m_128457_("SpinDamage"));
        satelliteOriginTarget = tag.m_128403_("SatelliteOriginTarget") ? tag.m_128342_("SatelliteOriginTarget") : null;
        f_19804_.m_135381_(STYLE, tag.m_128451_("WreckStyle"));
        burstDone = tag.m_128471_("SatelliteBurstDone");
        if (tag.m_128403_("SatelliteBurst")) {
            burst = tag.m_128342_("SatelliteBurst");
        }
        spinLevel = Mth.m_14045_(tag.m_128451_("SpinLevel"), 1, 5);
        trainingHits.clear();
        // Type 10 selects compound entries, matching how m_7380_ wrote each UUID; entries without
        // "Entity" are skipped.
        for (Tag entry : tag.m_128437_("TrainingHits", 10)) {
            CompoundTag data = (CompoundTag) entry;
            if (data.m_128403_("Entity")) {
                trainingHits.add(data.m_128342_("Entity"));
            }
        }
        setWindCharge(tag.m_128457_("WindCharge"));
        if (tag.m_128403_("BallId") && tag.m_128403_("Flight")) {
            ballId = tag.m_128342_("BallId");
            flightId = tag.m_128342_("Flight");
        }
        mode = Math.floorMod(tag.m_128451_("Mode"), 4);
        curveSign = tag.m_128451_("CurveSign");
        bounces = tag.m_128451_("Bounces");
        f_19804_.m_135381_(FLIGHT_MODE, mode);
        life = tag.m_128451_("Life");
        returning = tag.m_128471_("Returning");
        returnHits.clear();
        for (Tag entry : tag.m_128437_("ReturnHits", 10)) {
            CompoundTag data = (CompoundTag) entry;
            if (data.m_128403_("Entity")) {
                returnHits.add(data.m_128342_("Entity"));
            }
        }
        if (tag.m_128441_("CurveX")) {
            curveAxis = new Vec3(tag.m_128459_("CurveX"),
                    tag.m_128459_("CurveY"),
                    tag.m_128459_("CurveZ"));
        }
        // Recomputed rather than saved: a returning ball or any non-ricochet mode gets
        // m_20242_(true), matching launch and beginReturn.
        m_20242_(returning || mode != 1);
    }

    /**
     * Forge's spawning packet is used so the client can create this modded entity type.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
