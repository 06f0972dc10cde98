// Stand-in for Minecraft 1.20.1: SoundBufferLibrary, only the members this mod uses.
package net.minecraft.client.sounds;

public class SoundBufferLibrary {
}
