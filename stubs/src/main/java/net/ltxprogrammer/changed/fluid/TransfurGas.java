// Stand-in for Changed: TransfurGas, only the members this mod uses.
package net.ltxprogrammer.changed.fluid;

public class TransfurGas {
}
