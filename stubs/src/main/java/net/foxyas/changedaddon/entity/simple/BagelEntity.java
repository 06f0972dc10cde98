// Stand-in for Changed Addon: BagelEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class BagelEntity {
}
