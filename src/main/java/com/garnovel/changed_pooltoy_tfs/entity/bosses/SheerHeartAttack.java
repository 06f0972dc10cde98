/*
 * A bomb entity, driven only on the server, that stays bound to a living owner, hunts a creature
 * the owner may attack, walks toward it on the ground and blows up when close or when its lifetime
 * runs out. m_8119_ drives everything each tick: it re-resolves the owner from the saved UUID,
 * picks targets through findTarget, steers with its own gravity and jump, then arms a fuse that
 * ends in explode. QueenPowers.canTarget gates every choice of victim. Only owner id, life and
 * health are written to and read from the tag; target and fuse are not.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SheerHeartAttack extends Entity {
    /**
     * Registered as false in m_8097_, set true when the fuse is armed, and read back by isPriming.
     */
    private static final EntityDataAccessor<Boolean> PRIMED = SynchedEntityData.m_135353_(SheerHeartAttack.class, EntityDataSerializers.f_135035_);

    /**
     * Neither reference is saved; after loading, owner is rebuilt from ownerId in m_8119_ and
     * target is searched for again.
     */
    private LivingEntity target;
    private LivingEntity owner;
    private UUID ownerId;

    /**
     * life counts ticks, reaching MAX_LIFE 300 forces a detonation; fuse is -1 while unarmed and
     * counts down once armed.
     */
    private int life = 0;
    private int fuse = -1;
    /**
     * Hit points are kept here rather than in any inherited health, defaulting to 12.
     */
    private float health = 12.0F;

    private static final int MAX_LIFE = 300;
    private static final double SPEED = 0.28D;
    private static final double JUMP_POWER = 0.5D;
    private static final double GRAVITY = 0.08D;
    private static final double EXPLOSION_RADIUS = 3.0D;
    private static final float DAMAGE = 24.0F;

    public boolean isPriming() {
        return this.f_19804_.m_135370_(PRIMED);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Returns false and changes nothing on the client side, when m_213877_ or m_6673_ hold, or
        // for an amount of zero or less.
        if (this.m_9236_().f_46443_ || this.m_213877_() || this.m_6673_(source) || amount <= 0.0F) {
            return false;
        }

        // Example: at 12 health, hits of 7 and 7 leave 5 and then -2, so the second hit calls
        // m_146870_; this path never calls explode.
        this.health -= amount;
        if (this.health <= 0.0F) {
            this.m_146870_();
        }

        return true;
    }

    public SheerHeartAttack(EntityType<? extends SheerHeartAttack> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
        this.m_274367_(1.05F);
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    /**
     * owner must not be null, since its UUID is read at once; ownerId is what survives saving.
     */
    public void setOwner(LivingEntity owner) {
        this.owner = owner;
        this.ownerId = owner.m_20148_();
    }

    public LivingEntity getOwner() {
        return owner;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_6094_() { // può essere spinta
        return true;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(PRIMED, false);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A missing QueenOwner key leaves ownerId as it was; a missing DroneHealth falls back to
        // 12.
        if (tag.m_128403_("QueenOwner")) this.ownerId = tag.m_128342_("QueenOwner");
        this.life = tag.m_128451_("Life");
        this.health = tag.m_128441_("DroneHealth") ? tag.m_128457_("DroneHealth") : 12.0F;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (this.ownerId != null) tag.m_128362_("QueenOwner", this.ownerId);
        tag.m_128405_("Life", this.life);
        tag.m_128350_("DroneHealth", this.health);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Incremented before the client check, so the counter advances on both sides.
        life++;

        if (this.m_9236_().f_46443_) return;
        ServerLevel level = (ServerLevel) this.m_9236_();

        // After a load only ownerId is known, so the lookup is retried every tick until an entity
        // with that UUID is found.
        if (owner == null && ownerId != null) {
            if (level.m_8791_(ownerId) instanceof LivingEntity owner) {
                this.owner = owner;
            }
        }

        // Without a living owner in the same level the bomb is removed without exploding.
        if (owner == null || !owner.m_6084_() || owner.m_9236_() != this.m_9236_()) {
            this.m_146870_();
            return;
        }

        // While armed, velocity is zeroed and the target is no longer checked; with fuse set to 20
        // it explodes on the 20th armed tick, puffing particles at fuse 20, 16, 12, 8 and 4.
        if (fuse >= 0) {
            this.m_20256_(Vec3.f_82478_);

            if (fuse % 4 == 0) {
                level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(), 8, 0.25D, 0.15D, 0.25D, 0.01D);
            }

            fuse--;
            if (fuse <= 0) explode(level);
            return;
        }

        // The lifetime cap is only checked while unarmed, so an armed fuse always finishes its
        // countdown.
        if (life >= MAX_LIFE) {
            explode(level);
            return;
        }

        // A target is kept only while canTarget still allows it; with no candidate the bomb just
        // falls and slows down.
        if (target == null || !QueenPowers.canTarget(owner, target)) {
            target = findTarget(level);
            if (target == null) {
                applyGravityAndMove();
                return;
            }
        }

        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        double distanceXZ = Math.sqrt(dx * dx + dz * dz);
        double distanceY = Math.abs(target.m_20186_() - this.m_20186_());

        // Example: a target 1 block away on each horizontal axis is 1.414 away, under 1.5, so the
        // fuse arms.
        if (distanceXZ < 1.5D && distanceY < 2.0D) {
            fuse = 20; // 20 tick == 1 secondo di preparazione
            this.f_19804_.m_135381_(PRIMED, true);
            this.m_20256_(Vec3.f_82478_);
            level.m_5594_(null, this.m_20183_(), SoundEvents.f_12512_, SoundSource.HOSTILE, 0.5F, 1.2F);
            return;
        }

        // Skipping near-zero distance avoids dividing by it; velocity then stays as it was for the
        // move below.
        if (distanceXZ > 0.001D) {
            this.m_146922_((float)(Mth.m_14136_(-dx, dz) * 180.0D / Math.PI));

            // Normalising keeps horizontal speed at SPEED whatever the distance: dx 3, dz 4 become
            // 0.6, 0.8, giving velocity 0.168, 0.224.
            dx /= distanceXZ;
            dz /= distanceXZ;

            Vec3 oldMovement = this.m_20184_();
            double yVelocity = oldMovement.f_82480_;

            // In the air the fall speeds up by 0.08 each tick; on the ground it is pinned at -0.08
            // so it never builds up.
            if (!this.m_20096_()) {
                yVelocity -= GRAVITY;
            } else {
                yVelocity = -GRAVITY;
            }

            // When f_19862_ is set while m_20096_ holds, the vertical speed becomes JUMP_POWER so
            // the bomb hops up.
            if (this.f_19862_ && this.m_20096_()) {
                yVelocity = JUMP_POWER;
            }

            this.m_20334_(dx * SPEED, yVelocity, dz * SPEED);
        }

        this.m_6478_(MoverType.SELF, this.m_20184_());
        pushNearbyEntities();

        // life drives particle timing: one effect every 4 ticks, the other every 2.
        if (life % 4 == 0) {
            level.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(), 3, 0.15D, 0.15D, 0.15D, 0.01D);
        }

        if (life % 2 == 0) {
            level.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(), 2, 0.1D, 0.1D, 0.1D, 0.01D);
        }
    }

    /**
     * Horizontal speed decays by 0.8 per tick, e.g. 0.28, then 0.224, then about 0.179.
     */
    private void applyGravityAndMove() {
        Vec3 movement = this.m_20184_();
        double yVelocity = movement.f_82480_;

        if (!this.m_20096_()) {
            yVelocity -= GRAVITY;
        } else {
            yVelocity = -GRAVITY;
        }

        this.m_20334_(movement.f_82479_ * 0.8D, yVelocity, movement.f_82481_ * 0.8D);
        this.m_6478_(MoverType.SELF, this.m_20184_());
    }

    private void pushNearbyEntities() {
        // Growing the box by 0.05 catches entities that are only touching.
        AABB area = this.m_20191_().m_82400_(0.05D);

        List<Entity> entities = this.m_9236_().m_6249_(this, area,//spinge solo entità vive e spingibili, esclusa la regina
                e -> e.m_6084_() && e.m_6094_() && e != this.owner);
        for (Entity other : entities) {
            if (other == this.owner) continue;

            // Each pair is pushed both ways, so the bomb also yields.
            other.m_7334_(this);
            this.m_7334_(other);
        }
    }

    private LivingEntity findTarget(ServerLevel level) {
        // The box is a cube of half-width 32; the squared-distance test below trims it to a sphere
        // of radius 32 (1024 squared). The current target is excluded, and the owner must pass
        // m_142582_ on each candidate.
        AABB area = this.m_20191_().m_82400_(32.0D);
        List<LivingEntity> list = level.m_6443_(
                LivingEntity.class,
                area,
                e -> e.m_6084_()
                        && e != this.owner
                        && e != this.target
                        && QueenPowers.canTarget(this.owner, e)
                        && this.m_20280_(e) <= 32.0D * 32.0D
                        && this.owner.m_142582_(e)
        );

        // Picks among the filtered list relative to the bomb's position; returns null when the
        // list is empty.
        return level.m_45982_(list, TargetingConditions.m_148352_(), this.owner, this.m_20185_(), this.m_20186_(), this.m_20189_());
    }

    private void explode(ServerLevel level) {
        // The box reaches past the radius at its corners; the distance test below trims them.
        AABB area = this.m_20191_().m_82400_(EXPLOSION_RADIUS);
        DamageSource bombDamage = new DamageSource(
                level.m_9598_()
                        .m_175515_(Registries.f_268580_)
                        .m_246971_(PooltoyDamageTypes.KILLER_QUEEN_BOMB),
                this, // la bomba è responsabile
                this.owner // la regina è il proprietario
        );

        List<LivingEntity> entities = level.m_45976_(LivingEntity.class, area);
        for (LivingEntity other : entities) {
            if (!QueenPowers.canTarget(this.owner, other)) continue;

            double distance = other.m_20270_(this);
            if (distance > EXPLOSION_RADIUS) continue;

            ClipContext context = new ClipContext(
                    this.m_20182_().m_82520_(0.0D, 0.3D, 0.0D),
                    other.m_146892_(),
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    this
            );
            // A ray from 0.3 above the bomb to the victim's eye position; any block collider in
            // between shields that victim fully.
            if (level.m_45547_(context).m_6662_() != HitResult.Type.MISS) continue;

            // Damage falls linearly from 24 at distance 0 to 18 at 1.5 and 12 at the full 3-block
            // radius.
            double multiplier = 1.0D - (distance / EXPLOSION_RADIUS) * 0.5D; // danno ridotto in base alla distanza
            other.m_6469_(bombDamage, (float)(DAMAGE * multiplier));

            double dx = other.m_20185_() - this.m_20185_();
            double dz = other.m_20189_() - this.m_20189_();
            // Strength 0.8, with the direction taken from the negated offset between victim and
            // bomb.
            other.m_147240_(0.8D, -dx, -dz);
        }

        level.m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(), 1, 0.0D, 0.0D, 0.0D, 0.0D);
        level.m_8767_(ParticleTypes.f_123762_, this.m_20185_(), this.m_20186_() + 0.3D, this.m_20189_(), 20, 0.7D, 0.7D, 0.7D, 0.05D);

        // Removal happens whether or not anything was hit.
        this.m_146870_();
    }
}
