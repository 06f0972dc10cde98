// Stand-in for Minecraft 1.20.1: Sound, only the members this mod uses.
package net.minecraft.client.resources.sounds;

public class Sound {
}
