// Stand-in for Changed Addon: BagelRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class BagelRenderer {
}
