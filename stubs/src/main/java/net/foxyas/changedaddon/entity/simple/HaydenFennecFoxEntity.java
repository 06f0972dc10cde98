// Stand-in for Changed Addon: HaydenFennecFoxEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class HaydenFennecFoxEntity {
}
