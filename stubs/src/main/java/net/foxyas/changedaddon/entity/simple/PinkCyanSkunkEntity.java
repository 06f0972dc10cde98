// Stand-in for Changed Addon: PinkCyanSkunkEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class PinkCyanSkunkEntity {
}
