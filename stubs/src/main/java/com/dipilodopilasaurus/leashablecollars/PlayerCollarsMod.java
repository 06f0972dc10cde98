// Stand-in for Leashable Collars: PlayerCollarsMod, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

public class PlayerCollarsMod {
}
