// Stand-in for Changed Addon: LatexSquidTigerSharkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class LatexSquidTigerSharkEntity {
}
