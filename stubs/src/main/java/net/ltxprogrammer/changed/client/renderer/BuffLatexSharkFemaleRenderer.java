// Stand-in for Changed: BuffLatexSharkFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class BuffLatexSharkFemaleRenderer {
}
