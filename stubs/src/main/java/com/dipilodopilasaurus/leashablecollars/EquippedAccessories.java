// Stand-in for Leashable Collars: EquippedAccessories, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

public class EquippedAccessories {
    public static class EquippedEntry {
    }
}
