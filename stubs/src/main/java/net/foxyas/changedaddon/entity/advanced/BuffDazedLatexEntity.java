// Stand-in for Changed Addon: BuffDazedLatexEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.advanced;

public class BuffDazedLatexEntity {
}
