// Stand-in for Changed Addon: WhiteFoxEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class WhiteFoxEntity {
}
