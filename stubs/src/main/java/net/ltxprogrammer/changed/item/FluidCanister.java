// Stand-in for Changed: FluidCanister, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class FluidCanister {
}
