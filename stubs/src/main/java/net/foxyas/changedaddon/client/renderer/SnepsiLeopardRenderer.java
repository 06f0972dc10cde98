// Stand-in for Changed Addon: SnepsiLeopardRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class SnepsiLeopardRenderer {
}
