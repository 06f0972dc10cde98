// Stand-in for Leashable Collars: OwnerComponent, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

public class OwnerComponent {
}
