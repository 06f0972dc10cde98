/*
 * Spawns the client-side particles for a gas cloud packet. The emission point comes from the
 * source's cached valve outlet when the source is a living entity in the client level; otherwise
 * it is the packet's center, pointing straight up. Up to 64 colored gas particles are launched
 * either as a scattered burst or as a jet along the outlet normal. Each particle the engine
 * creates is then passed to extend, which lengthens its life and removes its gravity.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.mixin.GasCloudParticleAccessor;

import net.ltxprogrammer.changed.effect.particle.ColoredParticleOption;
import net.ltxprogrammer.changed.init.ChangedParticles;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side gas particles spawned from a gas cloud packet.
 */
public final class GasCloudClient {
    public static final int LIFETIME = 100;

    private GasCloudClient() {}

    public static void spawn(ModNetwork.GasCloudPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        // Without a client level there is nothing to look up the source in and nowhere to add
        // particles.
        if (mc.f_91073_ == null) return;

        Color3 color = new Color3(packet.red(), packet.green(), packet.blue());
        ColoredParticleOption particle = ChangedParticles.gas(color);
        Entity spatialValveOwner = mc.f_91073_.m_6815_(packet.sourceId());
        GasOutlet outlet = spatialValveOwner instanceof LivingEntity living
                ? GasValveClient.outlet(living)
                : new GasOutlet(packet.center(), new Vec3(0, 1, 0));
        RandomSource random = mc.f_91073_.f_46441_;
        // The count is clamped to 0..64, so a negative count spawns nothing and a count of 200
        // spawns 64.
        for (int i = 0; i < Math.min(64, Math.max(0, packet.count())); i++) {
            // A burst scatters in all directions (sideways spread 0.12, vertical 0.08). A jet
            // moves along the outlet normal at 0.08 to 0.12 per tick, plus 0.012 jitter.
            Vec3 velocity = packet.burst()
                    ? new Vec3(random.m_188583_() * 0.12, random.m_188583_() * 0.08,
                    random.m_188583_() * 0.12)
                    : outlet.normal().m_82490_(0.08 + random.m_188500_() * 0.04)
                    .m_82520_(random.m_188583_() * 0.012, random.m_188583_() * 0.012,
                            random.m_188583_() * 0.012);
            Particle added = mc.f_91061_.m_107370_(particle,
                    outlet.position().f_82479_ + random.m_188583_() * 0.008,
                    outlet.position().f_82480_ + random.m_188583_() * 0.008,
                    outlet.position().f_82481_ + random.m_188583_() * 0.008,
                    velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
            // Only particles the engine actually returned are extended.
            if (added != null) extend(added);
        }
    }

    /**
     * The cast only succeeds for particle classes that implement GasCloudParticleAccessor. Zero
     * gravity keeps the cloud hanging where it was emitted for the full LIFETIME ticks.
     */
    public static void extend(Particle particle) {
        particle.m_107257_(LIFETIME);
        ((GasCloudParticleAccessor) particle).pooltoy$setGasGravity(0f);
    }
}
