// Stand-in for Forge 47 (Minecraft 1.20.1): PlayStreamingSourceEvent, only the members this mod uses.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraftforge.eventbus.api.Event;

public class PlayStreamingSourceEvent extends Event {
    private final SoundInstance sound;

    public PlayStreamingSourceEvent(SoundInstance sound) {
        this.sound = sound;
    }

    public SoundInstance getSound() {
        return sound;
    }
}
