// Stand-in for Changed Addon: LuminaraFlowerBeastRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class LuminaraFlowerBeastRenderer {
}
