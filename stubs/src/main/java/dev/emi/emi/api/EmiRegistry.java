// Stand-in for EMI: EmiRegistry, only the members this mod uses.
package dev.emi.emi.api;

public class EmiRegistry {
}
