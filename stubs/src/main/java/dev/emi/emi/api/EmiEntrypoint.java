// Stand-in for EMI: EmiEntrypoint, only the members this mod uses.
package dev.emi.emi.api;

public @interface EmiEntrypoint {
}
