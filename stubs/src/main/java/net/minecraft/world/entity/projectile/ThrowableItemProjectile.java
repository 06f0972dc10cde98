// Stand-in for Minecraft 1.20.1: ThrowableItemProjectile, only the members this mod uses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack.m_41777_();
    }

    protected Item m_7881_() {
        return null;
    }

    /**
     * The game's throwable tick: the move this tick is checked for the first block or entity it
     * meets (entities through canHitEntity); a hit goes to onHit unless the impact event is canceled;
     * then the projectile moves, slows by 0.99 and falls by 0.03 unless it has no gravity.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!leftOwner) leftOwner = checkLeftOwner();
        Vec3 from = m_20182_();
        Vec3 motion = m_20184_();
        Vec3 to = from.m_82549_(motion);
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        Entity nearest = null;
        Vec3 nearestAt = null;
        for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82369_(motion).m_82400_(1.0), this::m_5603_)) {
            Optional<Vec3> at = entity.m_20191_().m_82400_(0.3).m_82371_(from, to);
            if (at.isPresent() && (nearestAt == null || from.m_82557_(at.get()) < from.m_82557_(nearestAt))) {
                nearest = entity;
                nearestAt = at.get();
            }
        }
        if (nearest != null) hit = new EntityHitResult(nearest, nearestAt);
        if (hit.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hit)) m_6532_(hit);
        if (m_213877_()) return;
        Vec3 velocity = m_20184_();
        m_146884_(m_20182_().m_82549_(velocity));
        velocity = velocity.m_82490_(0.99);
        m_20256_(isNoGravity() ? velocity : velocity.m_82520_(0.0, -0.03, 0.0));
    }
}
