// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeEventFactory, only the members this mod uses.
package net.minecraftforge.event;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ForgeEventFactory {
    /** True when a listener canceled the explosion; no explosion event is posted here. */
    public static boolean onExplosionStart(Level level, Explosion explosion) {
        return false;
    }

    /** True when a listener canceled the impact; no impact event is posted here. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) {
        return false;
    }

    /** The game finalizes the mob's spawn; the spawn data passes through unchanged. */
    public static Object onFinalizeSpawn(Mob mob, ServerLevel level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                         Object spawnData, CompoundTag spawnTag) {
        return spawnData;
    }
}
