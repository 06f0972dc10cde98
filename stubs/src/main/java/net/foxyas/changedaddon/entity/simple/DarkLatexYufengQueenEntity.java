// Stand-in for Changed Addon: DarkLatexYufengQueenEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class DarkLatexYufengQueenEntity {
}
