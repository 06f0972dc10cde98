// Stand-in for Changed Addon: BlueLizard, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class BlueLizard {
}
