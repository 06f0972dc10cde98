// Stand-in for Changed: CameraExtender, only the members this mod uses.
package net.ltxprogrammer.changed.client;

import net.minecraft.world.phys.Vec3;

public interface CameraExtender {
    Vec3 getCameraPosition();

    void setCameraPosition(Vec3 position);
}
