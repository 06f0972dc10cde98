// Stand-in for Minecraft 1.20.1: SoundEvent, only the members this mod uses.
package net.minecraft.sounds;

public class SoundEvent {
}
