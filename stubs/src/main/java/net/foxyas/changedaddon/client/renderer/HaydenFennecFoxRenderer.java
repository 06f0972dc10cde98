// Stand-in for Changed Addon: HaydenFennecFoxRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class HaydenFennecFoxRenderer {
}
