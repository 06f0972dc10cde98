// Stand-in for Minecraft 1.20.1: Projectile, only the members this mod uses.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        if (owner != null) {
            this.ownerUUID = owner.m_20148_();
            this.cachedOwner = owner;
        }
    }

    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.m_213877_()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel level) {
            cachedOwner = level.m_8791_(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    /**
     * The inaccuracy argument is ignored here. Minecraft adds a random spread scaled by it before
     * applying the velocity.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
        this.m_20256_(motion);
        double horizontal = motion.m_165924_();
        this.m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * (180.0 / Math.PI)));
        this.m_146926_((float) (Math.atan2(motion.f_82480_, horizontal) * (180.0 / Math.PI)));
    }

    /** Until it has left its owner, a projectile cannot hit the owner (or what the owner rides with). */
    protected boolean leftOwner;

    protected boolean m_5603_(Entity target) {
        if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        return owner == null || leftOwner || (owner != target && !owner.m_20365_(target));
    }

    /** The game's check, each tick until true: no part of the owner is within the projectile's reach. */
    protected boolean checkLeftOwner() {
        Entity owner = m_19749_();
        if (owner == null) return true;
        for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(1.0),
                entity -> !entity.m_5833_() && entity.m_6087_()))
            if (entity == owner || owner.m_20365_(entity)) return false;
        return true;
    }

    /**
     * Only entity hits are passed on here. Minecraft's Projectile also sends block hits to its
     * block-hit handler.
     */
    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) this.m_5790_((EntityHitResult) hit);
    }

    protected void m_5790_(EntityHitResult hit) {
    }
}
