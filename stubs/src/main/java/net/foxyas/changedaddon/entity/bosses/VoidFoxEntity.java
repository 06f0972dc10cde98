// Stand-in for Changed Addon: VoidFoxEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class VoidFoxEntity {
}
