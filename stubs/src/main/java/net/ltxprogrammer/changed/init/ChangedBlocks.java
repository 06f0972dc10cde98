// Stand-in for Changed: ChangedBlocks, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedBlocks {
}
