// Stand-in for Changed Addon: LatexWhiteSnowLeopardFemaleRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

public class LatexWhiteSnowLeopardFemaleRenderer {
}
