// Stand-in for Changed Addon: BorealisMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class BorealisMaleRenderer {
}
