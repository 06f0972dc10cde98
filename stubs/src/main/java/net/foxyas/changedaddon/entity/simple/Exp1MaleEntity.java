// Stand-in for Changed Addon: Exp1MaleEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class Exp1MaleEntity {
}
