// Stand-in for Changed Addon: BunyRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class BunyRenderer {
}
