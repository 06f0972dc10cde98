// Stand-in for Changed Addon: FoxtaFoxyEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class FoxtaFoxyEntity {
}
