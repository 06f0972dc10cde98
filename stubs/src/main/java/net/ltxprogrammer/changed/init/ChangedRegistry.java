// Stand-in for Changed: ChangedRegistry, only the members this mod uses.
package net.ltxprogrammer.changed.init;

public class ChangedRegistry {
}
