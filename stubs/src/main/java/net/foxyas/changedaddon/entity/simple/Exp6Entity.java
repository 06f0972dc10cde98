// Stand-in for Changed Addon: Exp6Entity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class Exp6Entity {
}
