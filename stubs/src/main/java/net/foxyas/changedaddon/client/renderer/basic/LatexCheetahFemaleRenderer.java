// Stand-in for Changed Addon: LatexCheetahFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexCheetahFemaleRenderer {
}
