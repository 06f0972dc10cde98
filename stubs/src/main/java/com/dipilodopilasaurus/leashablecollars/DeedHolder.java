// Stand-in for Leashable Collars: DeedHolder, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

public class DeedHolder {
}
