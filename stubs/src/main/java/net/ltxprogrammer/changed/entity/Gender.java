// Stand-in for Changed: Gender, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public enum Gender {
    MALE,
    FEMALE
}
