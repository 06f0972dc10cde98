// Stand-in for Minecraft 1.20.1: SoundBufferLibrary, only the members this mod uses.
package net.minecraft.client.sounds;

import java.util.concurrent.CompletableFuture;

import net.minecraft.resources.ResourceLocation;

public class SoundBufferLibrary {
    public CompletableFuture<AudioStream> m_120204_(ResourceLocation location, boolean repeat) {
        return CompletableFuture.failedFuture(new java.io.IOException("No sound data for " + location));
    }
}
