// Stand-in for Changed: GenderedPair, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

import java.util.function.Supplier;
import net.ltxprogrammer.changed.entity.ChangedEntity;

public class GenderedPair<M extends ChangedEntity, F extends ChangedEntity> {
    private final Supplier<? extends TransfurVariant<?>> male;
    private final Supplier<? extends TransfurVariant<?>> female;

    public GenderedPair(Supplier<? extends TransfurVariant<?>> male, Supplier<? extends TransfurVariant<?>> female) {
        this.male = male;
        this.female = female;
    }

    public TransfurVariant<?> getMaleVariant() {
        return this.male.get();
    }

    public TransfurVariant<?> getFemaleVariant() {
        return this.female.get();
    }
}
