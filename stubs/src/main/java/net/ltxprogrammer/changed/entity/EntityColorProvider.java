// Stand-in for Changed: EntityColorProvider, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public interface EntityColorProvider {
}
