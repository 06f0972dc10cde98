// Stand-in for Cosmetic Armor: CAStacksBase, only the members this mod uses.
package lain.mods.cos.api.inventory;

public class CAStacksBase {
}
