// Stand-in for Minecraft 1.20.1: ResourceManagerReloadListener, only the members this mod uses.
package net.minecraft.server.packs.resources;

public class ResourceManagerReloadListener {
}
