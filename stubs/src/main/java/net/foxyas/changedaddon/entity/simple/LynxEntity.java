// Stand-in for Changed Addon: LynxEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.simple;

public class LynxEntity {
}
