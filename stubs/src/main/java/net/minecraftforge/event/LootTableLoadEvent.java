// Stand-in for Forge 47 (Minecraft 1.20.1): LootTableLoadEvent, only the members this mod uses.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class LootTableLoadEvent extends Event {
    private final ResourceLocation name;
    /**
     * Final here with no setter. Forge's event lets listeners swap the table with setTable.
     */
    private final LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public LootTable getTable() {
        return table;
    }

    public ResourceLocation getName() {
        return name;
    }
}
