// Stand-in for EMI: EmiPlugin, only the members this mod uses.
package dev.emi.emi.api;

public interface EmiPlugin {
    void register(EmiRegistry registry);
}
