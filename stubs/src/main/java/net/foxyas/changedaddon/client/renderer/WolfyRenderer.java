// Stand-in for Changed Addon: WolfyRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class WolfyRenderer {
}
