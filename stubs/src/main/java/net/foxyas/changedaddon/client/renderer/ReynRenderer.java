// Stand-in for Changed Addon: ReynRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

public class ReynRenderer {
}
