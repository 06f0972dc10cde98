// Stand-in for Changed Addon: DazedLatexEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class DazedLatexEntity {
}
