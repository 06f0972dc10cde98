// Stand-in for Changed: GenderedPair, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

public class GenderedPair<T, U> {
}
