// Stand-in for Minecraft 1.20.1: SoundEvents, only the members this mod uses.
package net.minecraft.sounds;

public class SoundEvents {
}
