// Stand-in for Changed: AttributePresets, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

public class AttributePresets {
}
