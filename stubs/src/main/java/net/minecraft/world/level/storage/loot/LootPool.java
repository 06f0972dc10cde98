// Stand-in for Minecraft 1.20.1: LootPool, only the members this mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final NumberProvider rolls;
    private final List<LootItemCondition> conditions;
    private final List<LootPoolEntryContainer> entries;

    /**
     * Unlike the game's pool, this one keeps no bonus rolls and no item functions.
     */
    LootPool(String name, NumberProvider rolls, List<LootItemCondition> conditions, List<LootPoolEntryContainer> entries) {
        this.name = name;
        this.rolls = rolls;
        this.conditions = conditions;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public NumberProvider getRolls() {
        return rolls;
    }

    public List<LootItemCondition> getConditions() {
        return conditions;
    }

    public List<LootPoolEntryContainer> getEntries() {
        return entries;
    }

    public static LootPool.Builder m_79043_() {
        return new LootPool.Builder();
    }

    public static class Builder {
        private String name;
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public LootPool.Builder name(String name) {
            this.name = name;
            return this;
        }

        public LootPool.Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public LootPool.Builder m_79080_(LootItemCondition.Builder condition) {
            this.conditions.add(condition.build());
            return this;
        }

        public LootPool.Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            this.entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() {
            return new LootPool(name, rolls, new ArrayList<>(conditions), new ArrayList<>(entries));
        }
    }
}
