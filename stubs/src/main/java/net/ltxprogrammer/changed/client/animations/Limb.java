// Stand-in for Changed: Limb, only the members this mod uses.
package net.ltxprogrammer.changed.client.animations;

public enum Limb {
    LEFT_ARM,
    RIGHT_ARM,
    LEFT_LEG,
    RIGHT_LEG,
    LEFT_ARM2,
    RIGHT_ARM2,
    LEFT_ARM3,
    RIGHT_ARM3
}
