// Stand-in for Changed: Limb, only the members this mod uses.
package net.ltxprogrammer.changed.client.animations;

public class Limb {
}
