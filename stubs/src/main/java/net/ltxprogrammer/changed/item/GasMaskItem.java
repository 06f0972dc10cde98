// Stand-in for Changed: GasMaskItem, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import net.minecraft.world.item.Item;

public class GasMaskItem extends Item {
    public GasMaskItem(Item.Properties properties) {
        super(properties);
    }
}
