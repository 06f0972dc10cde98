// Stand-in for Changed: SimpleClothingRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.accessory;

public class SimpleClothingRenderer {
}
