// Stand-in for Leashable Collars: Components, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.component;

public class Components {
}
