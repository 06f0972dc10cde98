// Stand-in for Forge 47 (Minecraft 1.20.1): VanillaGuiOverlay, only the members this mod uses.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

/**
 * Only two of Forge's vanilla overlays are defined here.
 */
public enum VanillaGuiOverlay {
    HOTBAR("hotbar"),
    EXPERIENCE_BAR("experience_bar");

    private final ResourceLocation id;
    private final NamedGuiOverlay overlay;

    VanillaGuiOverlay(String id) {
        this.id = new ResourceLocation("minecraft", id);
        this.overlay = new NamedGuiOverlay(this.id);
    }

    public ResourceLocation id() {
        return id;
    }

    public NamedGuiOverlay type() {
        return overlay;
    }
}
