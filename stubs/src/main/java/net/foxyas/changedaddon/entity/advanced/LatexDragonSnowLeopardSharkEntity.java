// Stand-in for Changed Addon: LatexDragonSnowLeopardSharkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexDragonSnowLeopardSharkEntity {
}
