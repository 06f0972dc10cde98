// Stand-in for EMI: EmiStack, only the members this mod uses.
package dev.emi.emi.api.stack;

public class EmiStack {
}
