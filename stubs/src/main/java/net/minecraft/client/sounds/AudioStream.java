// Stand-in for Minecraft 1.20.1: AudioStream, only the members this mod uses.
package net.minecraft.client.sounds;

public interface AudioStream {
}
