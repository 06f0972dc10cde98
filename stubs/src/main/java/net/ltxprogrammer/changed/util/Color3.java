// Stand-in for Changed: Color3, only the members this mod uses.
package net.ltxprogrammer.changed.util;

public class Color3 {
}
