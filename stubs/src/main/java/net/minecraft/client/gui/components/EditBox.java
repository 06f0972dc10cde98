// Stand-in for Minecraft 1.20.1: EditBox, only the members this mod uses.
package net.minecraft.client.gui.components;

public class EditBox {
}
