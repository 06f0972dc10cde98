// Stand-in for Minecraft 1.20.1: EntityType, only the members this mod uses.
package net.minecraft.world.entity;

import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.tags.TagLoader;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>(null, MobCategory.MISC, false,
            EntityDimensions.m_20395_(0.6F, 1.8F), 32, 2, "player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean serialize;
    private final int clientTrackingRange;
    private final int updateInterval;
    private final String id;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, EntityDimensions dimensions,
            int clientTrackingRange, int updateInterval, String id) {
        this.factory = factory;
        this.category = category;
        this.serialize = serialize;
        this.dimensions = dimensions;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.id = id;
    }

    public static <T extends Entity> Consumer<T> appendDefaultStackConfig(Consumer<T> consumer, ServerLevel level, ItemStack stack, Player player) {
        // Returns the consumer unchanged, unlike Minecraft, which adds the stack's custom name and
        // entity data to it.
        return consumer;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public EntityDimensions m_20680_() {
        return dimensions;
    }

    public float m_20679_() {
        return dimensions.f_20378_;
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return TagLoader.contains(tag, ForgeRegistries.ENTITY_TYPES.getKey(this));
    }

    public boolean m_20630_(BlockState state) {
        // Always false in this stub; Minecraft counts burning blocks for types that are not
        // fire-immune, and wither roses, berry bushes, cactus and powder snow.
        return false;
    }

    @Override
    public String toString() {
        return id;
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.dimensions = EntityDimensions.m_20395_(width, height);
            return this;
        }

        public Builder<T> m_20698_() {
            this.serialize = false;
            return this;
        }

        public Builder<T> m_20702_(int range) {
            this.clientTrackingRange = range;
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            this.updateInterval = interval;
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, serialize, dimensions, clientTrackingRange, updateInterval, id);
        }
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
