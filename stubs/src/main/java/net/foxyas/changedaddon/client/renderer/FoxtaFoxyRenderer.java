// Stand-in for Changed Addon: FoxtaFoxyRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class FoxtaFoxyRenderer {
}
