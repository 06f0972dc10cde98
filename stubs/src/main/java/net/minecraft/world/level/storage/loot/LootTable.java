// Stand-in for Minecraft 1.20.1: LootTable, only the members this mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    /**
     * Unlike Forge's table, a duplicate pool name is accepted here.
     */
    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    @Nullable
    public LootPool getPool(String name) {
        for (LootPool pool : pools) if (name.equals(pool.getName())) return pool;
        return null;
    }

    public List<LootPool> getPools() {
        return Collections.unmodifiableList(pools);
    }
}
