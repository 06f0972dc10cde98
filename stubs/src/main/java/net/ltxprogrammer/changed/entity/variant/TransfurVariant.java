// Stand-in for Changed: TransfurVariant, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TransfurVariant<T extends ChangedEntity> {
    public final Supplier<EntityType<T>> entityType;
    // Not final: the universal abilities are added once every form is registered.
    public ImmutableList<Function<EntityType<?>, ? extends AbstractAbility<?>>> abilities;
    public final boolean canGlide;
    public final int extraJumpCharges;
    public final boolean canClimb;
    public final VisionType visionType;
    public final UseItemMode itemUseMode;
    public final ResourceLocation sound;
    public final BiPredicate<LivingEntity, PathfinderMob> scares;
    public final boolean hasGills;
    public final boolean weakMining;
    public final TransfurMode transfurMode;

    public TransfurVariant(Builder<T> builder) {
        this.entityType = builder.entityType;
        this.abilities = ImmutableList.copyOf(builder.abilities);
        this.canGlide = builder.canGlide;
        this.extraJumpCharges = builder.extraJumpCharges;
        this.canClimb = builder.canClimb;
        this.visionType = builder.visionType;
        this.itemUseMode = builder.itemUseMode;
        this.sound = builder.sound;
        this.scares = builder.scares;
        this.hasGills = builder.hasGills;
        this.weakMining = builder.weakMining;
        this.transfurMode = builder.transfurMode;
    }

    public EntityType<T> getEntityType() {
        return this.entityType.get();
    }

    public ResourceLocation getFormId() {
        return ChangedRegistry.TRANSFUR_VARIANT.getKey(this);
    }

    public static TransfurVariant<?> getEntityVariant(LivingEntity entity) {
        if (entity instanceof Player player) {
            TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
            return instance == null ? null : instance.getParent();
        }
        if (entity instanceof ChangedEntity changed) {
            for (TransfurVariant<?> variant : ChangedRegistry.TRANSFUR_VARIANT.get().getValues()) {
                if (variant.getEntityType() == changed.m_6095_())
                    return variant;
            }
        }
        return null;
    }

    public static class Builder<T extends ChangedEntity> {
        private final Supplier<EntityType<T>> entityType;
        private final List<Function<EntityType<?>, ? extends AbstractAbility<?>>> abilities = new ArrayList<>();
        private boolean canGlide;
        private int extraJumpCharges;
        private boolean canClimb;
        private VisionType visionType = VisionType.NORMAL;
        private UseItemMode itemUseMode = UseItemMode.NORMAL;
        private ResourceLocation sound;
        private BiPredicate<LivingEntity, PathfinderMob> scares;
        private boolean hasGills;
        private boolean weakMining;
        private TransfurMode transfurMode = TransfurMode.REPLICATION;

        protected Builder(Supplier<EntityType<T>> entityType) {
            this.entityType = entityType;
        }

        public static <T extends ChangedEntity> Builder<T> of(Supplier<EntityType<T>> entityType) {
            return new Builder<>(entityType);
        }

        public Builder<T> gills() {
            this.hasGills = true;
            return this;
        }

        public Builder<T> weakMining() {
            this.weakMining = true;
            return this;
        }

        public Builder<T> transfurMode(TransfurMode mode) {
            this.transfurMode = mode;
            return this;
        }

        public Builder<T> glide(boolean canGlide) {
            this.canGlide = canGlide;
            return this;
        }

        public Builder<T> extraJumps(int extraJumpCharges) {
            this.extraJumpCharges = extraJumpCharges;
            return this;
        }

        public Builder<T> canClimb(boolean canClimb) {
            this.canClimb = canClimb;
            return this;
        }

        public Builder<T> visionType(VisionType visionType) {
            this.visionType = visionType;
            return this;
        }

        public Builder<T> itemUseMode(UseItemMode itemUseMode) {
            this.itemUseMode = itemUseMode;
            return this;
        }

        public Builder<T> sound(ResourceLocation sound) {
            this.sound = sound;
            return this;
        }

        public <M extends PathfinderMob> Builder<T> scares(Class<M> type, BiPredicate<LivingEntity, M> predicate) {
            this.scares = (entity, mob) -> type.isInstance(mob) && predicate.test(entity, type.cast(mob));
            return this;
        }

        public Builder<T> abilities(List<Function<EntityType<?>, ? extends AbstractAbility<?>>> abilities) {
            this.abilities.clear();
            this.abilities.addAll(abilities);
            return this;
        }

        public Builder<T> addAbility(Supplier<? extends AbstractAbility<?>> ability) {
            this.abilities.add(type -> ability.get());
            return this;
        }

        public TransfurVariant<T> build() {
            return new TransfurVariant<>(this);
        }
    }

    public static class UniversalAbilitiesEvent extends Event {
        private final List<Predicate<EntityType<?>>> predicates = new ArrayList<>();
        private final List<Supplier<? extends AbstractAbility<?>>> abilities = new ArrayList<>();

        public void addAbility(Predicate<EntityType<?>> predicate, Supplier<? extends AbstractAbility<?>> ability) {
            this.predicates.add(predicate);
            this.abilities.add(ability);
        }

        /** After the event: each registered form that a handler named gets those abilities at the end of its list, each once. */
        public void addToForms() {
            for (TransfurVariant<?> variant : ChangedRegistry.TRANSFUR_VARIANT.get().getValues()) {
                EntityType<?> type = variant.getEntityType();
                List<Function<EntityType<?>, ? extends AbstractAbility<?>>> list = new ArrayList<>(variant.abilities);
                for (int i = 0; i < predicates.size(); i++) {
                    AbstractAbility<?> ability = predicates.get(i).test(type) ? abilities.get(i).get() : null;
                    if (ability != null && list.stream().noneMatch(factory -> factory.apply(type) == ability))
                        list.add(any -> ability);
                }
                variant.abilities = ImmutableList.copyOf(list);
            }
        }
    }
}
