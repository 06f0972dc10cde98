/*
 * Estimates where gas leaves an entity and which way it flows. While PoolTime is active, gas rises
 * straight up from 0.06 above the head. Otherwise it starts at 58% of height, pushed forward along
 * body yaw by half the width plus 0.06.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public record GasOutlet(Vec3 position, Vec3 normal) {
    public static GasOutlet of(LivingEntity source) {
        if (PoolTime.active(source)) {
            return new GasOutlet(source.m_20182_().m_82520_(0, source.m_20206_() + 0.06, 0),
                    new Vec3(0, 1, 0));
        }
        Vec3 normal = Vec3.m_82498_(0f, source.f_20883_);
        return new GasOutlet(source.m_20182_().m_82520_(0, source.m_20206_() * 0.58, 0)
                .m_82549_(normal.m_82490_(source.m_20205_() * 0.5 + 0.06)), normal);
    }
}
