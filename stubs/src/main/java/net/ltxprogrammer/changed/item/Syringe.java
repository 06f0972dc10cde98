// Stand-in for Changed: Syringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

public class Syringe {
}
