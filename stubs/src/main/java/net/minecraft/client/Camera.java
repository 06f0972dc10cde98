// Stand-in for Minecraft 1.20.1: Camera, only the members this mod uses.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class Camera {
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private final Vector3f forwards = new Vector3f(0.0F, 0.0F, 1.0F);

    /** Places the camera at the entity's eye (first person; no lerp, no third-person offset). */
    public void setup(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        m_90584_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());
    }

    protected void m_90584_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 m_90583_() {
        return position;
    }

    public Vector3f m_253058_() {
        return forwards;
    }
}
