// Stand-in for Minecraft 1.20.1: LootItemRandomChanceCondition, only the members this mod uses.
package net.minecraft.world.level.storage.loot.predicates;

/**
 * Holds the chance; the game's condition also rolls it.
 */
public class LootItemRandomChanceCondition implements LootItemCondition {
    private final float probability;

    LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public float getProbability() {
        return probability;
    }

    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }
}
