// Stand-in for Changed Addon: MirrorWhiteTigerEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class MirrorWhiteTigerEntity {
}
