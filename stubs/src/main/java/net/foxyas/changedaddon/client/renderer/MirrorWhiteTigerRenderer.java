// Stand-in for Changed Addon: MirrorWhiteTigerRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class MirrorWhiteTigerRenderer {
}
