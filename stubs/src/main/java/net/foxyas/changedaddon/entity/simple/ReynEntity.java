// Stand-in for Changed Addon: ReynEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class ReynEntity {
}
