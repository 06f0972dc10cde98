// Stand-in for EMI: EmiStackList, only the members this mod uses.
package dev.emi.emi.registry;

public class EmiStackList {
}
