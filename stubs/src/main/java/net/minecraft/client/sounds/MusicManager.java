// Stand-in for Minecraft 1.20.1: MusicManager, only the members this mod uses.
package net.minecraft.client.sounds;

public class MusicManager {
    public void m_120186_() {
    }
}
