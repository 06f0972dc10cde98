// Stand-in for Minecraft 1.20.1: LootPoolEntryContainer, only the members this mod uses.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        public abstract LootPoolEntryContainer build();
    }
}
