// Stand-in for Changed: GenderedEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public interface GenderedEntity {
    Gender getGender();
}
