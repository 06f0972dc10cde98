// Stand-in for Changed: ArmorLatexMaleCatModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model.armor;

public class ArmorLatexMaleCatModel {
}
