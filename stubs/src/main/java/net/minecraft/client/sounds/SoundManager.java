// Stand-in for Minecraft 1.20.1: SoundManager, only the members this mod uses.
package net.minecraft.client.sounds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletionException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.Sound;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraftforge.client.event.sound.PlayStreamingSourceEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * Keeps the sounds playing. A sound whose event sounds.json marks as streamed is opened through
 * the instance's getStream; once the stream is attached, PlayStreamingSourceEvent is posted. The
 * stand-in waits for the stream before play returns, and draws no audio.
 */
public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();
    private final Map<SoundInstance, AudioStream> streams = new HashMap<>();
    private final SoundBufferLibrary soundBuffers = new SoundBufferLibrary();

    public void m_120367_(SoundInstance sound) {
        playing.add(sound);
        Sound resolved = resolve(sound.getLocation());
        if (resolved == null || !resolved.shouldStream()) return;
        try {
            AudioStream stream = sound.getStream(soundBuffers, resolved, sound.isLooping()).join();
            if (!playing.contains(sound)) {
                stream.close();
                return;
            }
            streams.put(sound, stream);
            MinecraftForge.EVENT_BUS.post(new PlayStreamingSourceEvent(sound));
        } catch (CompletionException | IOException e) {
            // the game logs the failed stream; the sound stays silent
        }
    }

    public void m_120399_(SoundInstance sound) {
        playing.remove(sound);
        AudioStream stream = streams.remove(sound);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean m_120403_(SoundInstance sound) {
        return playing.contains(sound);
    }

    /** The sounds playing, in the order they started. */
    public List<SoundInstance> playing() {
        return playing;
    }

    /** The stream attached to a streamed sound, or null. */
    public AudioStream streamOf(SoundInstance sound) {
        return streams.get(sound);
    }

    /** The first sound of the event in its namespace's sounds.json, or null when none lists it. */
    private static Sound resolve(ResourceLocation event) {
        if (event == null || Minecraft.m_91087_() == null) return null;
        Optional<Resource> json = Minecraft.m_91087_().m_91098_().m_213713_(new ResourceLocation(event.m_135827_(), "sounds.json"));
        if (json.isEmpty()) return null;
        try (Reader reader = new InputStreamReader(json.get().m_215507_(), StandardCharsets.UTF_8)) {
            JsonObject entry = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(event.m_135815_());
            if (entry == null || entry.getAsJsonArray("sounds").isEmpty()) return null;
            JsonElement first = entry.getAsJsonArray("sounds").get(0);
            String name = first.isJsonObject() ? first.getAsJsonObject().get("name").getAsString() : first.getAsString();
            boolean stream = first.isJsonObject() && first.getAsJsonObject().has("stream")
                    && first.getAsJsonObject().get("stream").getAsBoolean();
            ResourceLocation file = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(event.m_135827_(), name);
            return new Sound(new ResourceLocation(file.m_135827_(), "sounds/" + file.m_135815_() + ".ogg"), stream);
        } catch (IOException e) {
            return null;
        }
    }
}
