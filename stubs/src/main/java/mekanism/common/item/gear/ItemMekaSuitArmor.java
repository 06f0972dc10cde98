// Stand-in for Mekanism: ItemMekaSuitArmor, only the members this mod uses.
package mekanism.common.item.gear;

public class ItemMekaSuitArmor {
}
