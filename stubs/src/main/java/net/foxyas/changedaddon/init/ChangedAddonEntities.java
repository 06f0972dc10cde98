// Stand-in for Changed Addon: ChangedAddonEntities, only the members this mod uses.
package net.foxyas.changedaddon.init;

public class ChangedAddonEntities {
}
