// Stand-in for Changed: AccessoryEntities, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

import com.google.common.base.Suppliers;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.function.Function;
import java.util.function.Supplier;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import net.minecraft.world.entity.EntityType;

public class AccessoryEntities {
    public static final AccessoryEntities INSTANCE = new AccessoryEntities();

    private final Supplier<Multimap<EntityType<?>, AccessorySlotType>> defaults;
    private final Function<Multimap<EntityType<?>, AccessorySlotType>, Multimap<EntityType<?>, AccessorySlotType>> copy;
    private final Supplier<Multimap<EntityType<?>, AccessorySlotType>> slots;

    // Lambdas in order: lambda$new$0, lambda$new$1, lambda$new$2 (the one that builds the slot map).
    public AccessoryEntities() {
        this.defaults = () -> HashMultimap.create();
        this.copy = map -> HashMultimap.create(map);
        this.slots = Suppliers.memoize(() -> this.copy.apply(this.defaults.get()));
    }

    public Multimap<EntityType<?>, AccessorySlotType> getSlots() {
        return this.slots.get();
    }
}
