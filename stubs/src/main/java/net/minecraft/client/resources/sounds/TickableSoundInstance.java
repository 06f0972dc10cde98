// Stand-in for Minecraft 1.20.1: TickableSoundInstance, only the members this mod uses.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    void m_7788_();
}
