// Stand-in for Minecraft 1.20.1: LootPoolSingletonContainer, only the members this mod uses.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(List<LootItemFunction> functions) {
        this.functions = functions;
    }

    public List<LootItemFunction> getFunctions() {
        return functions;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected final List<LootItemFunction> functions = new ArrayList<>();

        protected abstract T getThis();

        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }
    }

    /**
     * The game's builder also takes weight, quality and conditions into the entry; this one passes
     * only the functions.
     */
    public static class DummyBuilder extends Builder<DummyBuilder> {
        private final Function<List<LootItemFunction>, LootPoolEntryContainer> constructor;

        public DummyBuilder(Function<List<LootItemFunction>, LootPoolEntryContainer> constructor) {
            this.constructor = constructor;
        }

        @Override
        protected DummyBuilder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return constructor.apply(new ArrayList<>(functions));
        }
    }
}
