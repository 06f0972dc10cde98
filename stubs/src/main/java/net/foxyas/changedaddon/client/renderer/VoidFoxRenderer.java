// Stand-in for Changed Addon: VoidFoxRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class VoidFoxRenderer {
}
