// Stand-in for Changed: BloodSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class BloodSyringe {
}
