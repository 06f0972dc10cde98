// Stand-in for Minecraft 1.20.1: LootTableReference, only the members this mod uses.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/**
 * Stores name and functions only; the game's adds weight, quality and conditions.
 */
public class LootTableReference extends LootPoolSingletonContainer {
    private final ResourceLocation name;

    LootTableReference(ResourceLocation name, List<LootItemFunction> functions) {
        super(functions);
        this.name = name;
    }

    public ResourceLocation getName() {
        return name;
    }

    public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name) {
        return new LootPoolSingletonContainer.DummyBuilder(functions -> new LootTableReference(name, functions));
    }
}
