// Stand-in for Changed Addon: LatexWhiteSnowLeopardMale, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexWhiteSnowLeopardMale {
}
