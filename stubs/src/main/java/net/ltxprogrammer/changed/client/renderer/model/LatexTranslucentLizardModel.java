// Stand-in for Changed: LatexTranslucentLizardModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

public class LatexTranslucentLizardModel {
}
