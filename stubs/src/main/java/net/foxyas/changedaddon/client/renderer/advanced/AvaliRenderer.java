// Stand-in for Changed Addon: AvaliRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

public class AvaliRenderer {
}
