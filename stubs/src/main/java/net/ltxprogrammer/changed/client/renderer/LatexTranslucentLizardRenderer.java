// Stand-in for Changed: LatexTranslucentLizardRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexTranslucentLizardRenderer {
}
