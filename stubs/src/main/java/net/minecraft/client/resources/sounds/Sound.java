// Stand-in for Minecraft 1.20.1: Sound, only the members this mod uses.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public class Sound {
    private final ResourceLocation location;
    private final boolean stream;

    public Sound(ResourceLocation location) {
        this(location, false);
    }

    /** A sound file of sounds.json: its path and whether it is streamed. */
    public Sound(ResourceLocation location, boolean stream) {
        this.location = location;
        this.stream = stream;
    }

    public boolean shouldStream() {
        return stream;
    }

    public ResourceLocation m_119790_() {
        return location;
    }
}
