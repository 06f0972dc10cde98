// Stand-in for Minecraft 1.20.1: LootDataManager, the server's loot tables, read from the data packs.
// Each table is read on first use; Forge's hook then posts LootTableLoadEvent, as the game's reload does.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /** The table of that id, or an empty table (no event) when no pack has it. */
    public LootTable getLootTable(ResourceLocation id) {
        return tables.computeIfAbsent(id, key -> {
            JsonObject json = DataPacks.read("loot_tables", key);
            LootTable table = new LootTable();
            if (json == null) return table;
            int index = 0;
            for (JsonElement element : json.getAsJsonArray("pools")) {
                JsonObject pool = element.getAsJsonObject();
                LootPool.Builder builder = LootPool.m_79043_()
                        .name(pool.has("name") ? pool.get("name").getAsString() : index == 0 ? "main" : "pool" + index)
                        .m_165133_(ConstantValue.m_165692_(pool.get("rolls").getAsFloat()));
                for (JsonElement entry : pool.getAsJsonArray("entries"))
                    if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                        builder.m_79076_(LootItem.m_79579_(DataPacks.item(entry.getAsJsonObject().get("name").getAsString())));
                table.addPool(builder.m_79082_());
                index++;
            }
            LootTableLoadEvent event = new LootTableLoadEvent(key, table);
            return MinecraftForge.EVENT_BUS.post(event) ? new LootTable() : event.getTable();
        });
    }
}
