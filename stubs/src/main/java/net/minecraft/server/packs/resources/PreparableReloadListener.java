// Stand-in for Minecraft 1.20.1: PreparableReloadListener, what reload-listener registration takes.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
