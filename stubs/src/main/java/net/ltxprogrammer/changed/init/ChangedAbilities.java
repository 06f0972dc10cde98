// Stand-in for Changed: ChangedAbilities, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedAbilities {
}
