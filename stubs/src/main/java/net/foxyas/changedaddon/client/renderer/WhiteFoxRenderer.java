// Stand-in for Changed Addon: WhiteFoxRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class WhiteFoxRenderer {
}
