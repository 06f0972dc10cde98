// Stand-in for Changed Addon: LatexKaylaSharkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexKaylaSharkRenderer {
}
