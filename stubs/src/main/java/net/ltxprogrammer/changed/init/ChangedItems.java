// Stand-in for Changed: ChangedItems, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedItems {
}
