// Stand-in for Changed: LatexSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LatexSyringe extends BlockItem {
    public LatexSyringe(Block block, Item.Properties properties) {
        super(block, properties);
    }
}
