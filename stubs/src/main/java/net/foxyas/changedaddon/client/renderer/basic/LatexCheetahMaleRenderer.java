// Stand-in for Changed Addon: LatexCheetahMaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexCheetahMaleRenderer {
}
