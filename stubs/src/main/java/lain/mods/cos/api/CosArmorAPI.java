// Stand-in for Cosmetic Armor: CosArmorAPI, only the members this mod uses.
package lain.mods.cos.api;

public class CosArmorAPI {
}
