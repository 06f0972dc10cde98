// Stand-in for Forge 47 (Minecraft 1.20.1): VanillaGuiOverlay, only the members this mod uses.
package net.minecraftforge.client.gui.overlay;

public class VanillaGuiOverlay {
}
