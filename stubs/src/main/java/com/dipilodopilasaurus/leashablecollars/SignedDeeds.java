// Stand-in for Leashable Collars: SignedDeeds, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

public class SignedDeeds {
}
