// Stand-in for Minecraft 1.20.1: LootItem, only the members this mod uses.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Stores item and functions only; the game's adds weight, quality, conditions.
 */
public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, List<LootItemFunction> functions) {
        super(functions);
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new LootPoolSingletonContainer.DummyBuilder(functions -> new LootItem(item.m_5456_(), functions));
    }
}
