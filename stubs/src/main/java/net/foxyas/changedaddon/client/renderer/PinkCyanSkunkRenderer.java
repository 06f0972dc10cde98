// Stand-in for Changed Addon: PinkCyanSkunkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class PinkCyanSkunkRenderer {
}
