// Stand-in for Forge 47 (Minecraft 1.20.1): NamedGuiOverlay, the overlay a RenderGuiOverlayEvent names.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public record NamedGuiOverlay(ResourceLocation id) {
}
