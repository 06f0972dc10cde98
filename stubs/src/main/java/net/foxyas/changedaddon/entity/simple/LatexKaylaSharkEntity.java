// Stand-in for Changed Addon: LatexKaylaSharkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LatexKaylaSharkEntity {
}
