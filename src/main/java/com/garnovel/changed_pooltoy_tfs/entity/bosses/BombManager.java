/*
 * Keeps a server-wide table of timed bombs keyed by target UUID, each remembering the UUID of the
 * entity that armed it. mark arms or re-arms a target, tick must run once per server tick to count
 * down, show warning particles and detonate, and clearFrom drops every bomb of one owner. Marked
 * entities, blocks and items all detonate through the private explode overload, which damages,
 * knocks back and plays effects around a point.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public class BombManager {

    public static final float FIRST_BOMB_DAMAGE = 36.0f;

    private static final double EXPLOSION_RADIUS = 4.0;

    /**
     * A target carries at most one bomb because entries are keyed by its UUID.
     */
    private static final Map<UUID, BombData> BOMBS = new HashMap<>();

    public static void clearFrom(LivingEntity queen) {
        BOMBS.values().removeIf(data -> data.ownerUUID.equals(queen.m_20148_()));
    }

    private static class BombData {
        /**
         * Ticks left before detonation; mark starts it at 80.
         */
        int timer;
        UUID ownerUUID;

        BombData(int timer, UUID ownerUUID) {
            this.timer = timer;
            this.ownerUUID = ownerUUID;
        }
    }

    public static void mark(Entity target, LivingEntity queen) {
        QueenBossDialogue.powerAttempt(target, queen);
        if (target instanceof ServerPlayer player)
            player.m_5661_(Component.m_237115_(
                    queen instanceof latex_killer_queen boss && boss.isQueenBoss()
                            ? "message.changed_pooltoy_tfs.queen_bomb_warning"
                            : "message.changed_pooltoy_tfs.queen_player_bomb_warning"
            ), true);
        // Overwrites any bomb already on this target, resetting the fuse to 80 ticks and handing
        // it to the new owner.
        BOMBS.put(target.m_20148_(), new BombData(80, queen.m_20148_()));
    }

    public static boolean isMarked(Entity entity) {
        return BOMBS.containsKey(entity.m_20148_());
    }

    public static boolean hasActiveBombFrom(latex_killer_queen queen) {
        for (BombData bomb : BOMBS.values())
            if (bomb.ownerUUID.equals(queen.m_20148_()))
                return true;
        return false;
    }

    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) tick(event.getServer());
    }

    public static void tick(MinecraftServer server) {
        // Loops over a copy so the removals made inside the loop cannot break iteration.
        for (Map.Entry<UUID, BombData> entry : new HashMap<>(BOMBS).entrySet()) {

            UUID targetUUID = entry.getKey();
            BombData bomb = entry.getValue();

            // Identity check skips copied entries whose bomb was removed or replaced by a fresh
            // mark after the copy was taken.
            if (BOMBS.get(targetUUID) != bomb) continue;

            Entity target = null;
            ServerLevel targetLevel = null;

            for (ServerLevel level : server.m_129785_()) {
                Entity e = level.m_8791_(targetUUID);
                if (e != null) {
                    target = e;
                    targetLevel = level;
                    break;
                }
            }

            // A bomb whose target is not found in any level, or fails m_6084_, is dropped without
            // exploding.
            if (target == null || !target.m_6084_()) {
                // Two-argument remove drops only this exact BombData, so a newer bomb on the same
                // target survives.
                BOMBS.remove(targetUUID, bomb);
                continue;
            }

            bomb.timer--;

            // One particle burst every 5 ticks over the whole fuse, at timer 75, 70 and so on down
            // to 0.
            if (bomb.timer % 5 == 0) {
                targetLevel.m_8767_(
                        ParticleTypes.f_123762_,
                        target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                        3, 0.2, 0.3, 0.2, 0.01
                );
            }

            // A second burst is added every other tick during the last 20 ticks, at timer 20, 18
            // and so on down to 0.
            if (bomb.timer <= 20 && bomb.timer % 2 == 0) {
                targetLevel.m_8767_(
                        ParticleTypes.f_123744_,
                        target.m_20185_(), target.m_20186_() + 1, target.m_20189_(),
                        2, 0.15, 0.25, 0.15, 0.01
                );
            }

            // The timer is decremented first, so a bomb armed with 80 goes off on the 80th tick; a
            // successful remove guarantees it detonates only once.
            if (bomb.timer <= 0 && BOMBS.remove(targetUUID, bomb)) {
                Entity ownerEntity = null;

                for (ServerLevel level : server.m_129785_()) {
                    Entity e = level.m_8791_(bomb.ownerUUID);
                    if (e != null) {
                        ownerEntity = e;
                        break;
                    }
                }

                // The bomb is consumed either way but explodes only if its owner is found, passes
                // m_6084_, shares the target's level and is within 12 blocks, the squared distance
                // being compared with 144.
                if (ownerEntity != null && ownerEntity.m_6084_()
                        && ownerEntity.m_9236_() == target.m_9236_()
                        && ownerEntity.m_20280_(target) <= 12.0 * 12.0) {
                    explode(targetLevel, target, ownerEntity);
                }
            }
        }
    }

    private static void explode(ServerLevel level, Entity center, Entity owner) {
        // An owner that is not a LivingEntity makes the bomb fizzle; the target is the exempt
        // entity, so walls never shield it and it is not knocked back.
        if (owner instanceof LivingEntity ownerEntity)
            explode(level, center.m_20182_(), center.m_146892_(), center, ownerEntity, null);
    }

    public static void detonateBlock(ServerLevel level, BlockPos pos, Direction face, LivingEntity owner) {
        // Moves the blast point 0.51 out along the face's direction vector so it sits just past
        // that face, and the block is passed on so it does not shield anyone.
        Vec3 center = Vec3.m_82512_(pos).m_82549_(Vec3.m_82528_(face.m_122436_()).m_82490_(0.51));
        explode(level, center, center, null, owner, pos);
    }

    public static void detonateItem(ServerLevel level, Vec3 center, LivingEntity owner, Entity exempt) {
        // With an exempt entity, sight lines start at its m_146892_ point and it becomes the
        // direct damage source.
        explode(level, center, exempt == null ? center : exempt.m_146892_(), exempt, owner, null);
    }

    private static void explode(ServerLevel level, Vec3 center, Vec3 rayOrigin, Entity exempt,
                                LivingEntity owner, BlockPos exemptBlock) {
        double radius = EXPLOSION_RADIUS;

        // The cube reaches 4 blocks each way and the distance check below trims it to a sphere.
        AABB box = new AABB(center, center).m_82400_(radius);

        Holder<DamageType> type = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(PooltoyDamageTypes.KILLER_QUEEN_BOMB);

        for (LivingEntity living : level.m_45976_(LivingEntity.class, box)) {

            double distance = living.m_20182_().m_82554_(center);
            // Example: an entity offset by (3,3,0) lies in the cube but is 4.24 away, so it is
            // skipped.
            if (distance > radius || !QueenPowers.canTarget(owner, living)) continue;

            // Line of sight starts where the ray leaves the detonated block, so the block itself does not occlude
            Vec3 sightOrigin = exemptBlock == null
                    ? rayOrigin
                    : new AABB(exemptBlock).m_82400_(0.001)
                    .m_82371_(living.m_146892_(), rayOrigin).orElse(rayOrigin);
            // Everyone except the exempt entity is spared when a collider ray that ignores fluids,
            // cast toward its m_146892_ point, hits a block.
            if (living != exempt
                    && level.m_45547_(new ClipContext(sightOrigin, living.m_146892_(),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, owner)
            ).m_6662_() != HitResult.Type.MISS) continue;

            double damage = FIRST_BOMB_DAMAGE;

            // Linear falloff from full to half damage: 36 at the center, 27 at distance 2, 18 at
            // distance 4.
            damage *= (1.0 - (0.5 * (distance / radius)));

            DamageSource source = new DamageSource(
                    type, exempt != null ? exempt : owner, owner
            );

            living.m_6469_(source, (float) damage);

            if (living != exempt) {
                double dx = living.m_20185_() - center.f_82479_;
                double dz = living.m_20189_() - center.f_82481_;

                // Strength 0.6 with the negated horizontal offset from the center; the exempt
                // entity is never knocked back.
                living.m_147240_(0.6, -dx, -dz);
            }
        }

        // With an exempt entity the particles are raised one block above the center.
        level.m_8767_(
                ParticleTypes.f_123813_,
                center.f_82479_, exempt == null ? center.f_82480_ : center.f_82480_ + 1, center.f_82481_,
                1, 0, 0, 0, 0
        );

        level.m_8767_(
                ParticleTypes.f_123762_,
                center.f_82479_, exempt == null ? center.f_82480_ : center.f_82480_ + 1, center.f_82481_,
                30, 1.0, 1.0, 1.0, 0.1
        );

        level.m_6263_(
                null,
                center.f_82479_, center.f_82480_, center.f_82481_,
                ModSounds.KILLER_QUEEN_SWITCH.get(),
                SoundSource.HOSTILE,
                2.0f,
                1.0f
        );
    }
}
