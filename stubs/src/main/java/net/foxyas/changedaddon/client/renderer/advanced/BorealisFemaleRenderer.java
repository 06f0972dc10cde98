// Stand-in for Changed Addon: BorealisFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class BorealisFemaleRenderer {
}
