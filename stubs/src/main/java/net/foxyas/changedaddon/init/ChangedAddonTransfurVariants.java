// Stand-in for Changed Addon: ChangedAddonTransfurVariants, only the members this mod uses.
package net.foxyas.changedaddon.init;

public class ChangedAddonTransfurVariants {
}
