// Stand-in for Changed Addon: LatexWhiteSnowLeopardFemale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexWhiteSnowLeopardFemale {
}
