// Stand-in for Changed: IAbstractChangedEntity, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public interface IAbstractChangedEntity {
    LivingEntity getEntity();

    ChangedEntity getChangedEntity();

    TransfurVariantInstance<?> getTransfurVariantInstance();

    TransfurVariant<?> getSelfVariant();

    static IAbstractChangedEntity forPlayerWithVariant(Player player, TransfurVariantInstance<?> variant) {
        return new IAbstractChangedEntity() {
            @Override
            public LivingEntity getEntity() {
                return player;
            }

            @Override
            public ChangedEntity getChangedEntity() {
                return variant == null ? null : variant.getChangedEntity();
            }

            @Override
            public TransfurVariantInstance<?> getTransfurVariantInstance() {
                return variant;
            }

            @Override
            public TransfurVariant<?> getSelfVariant() {
                return variant == null ? null : variant.getParent();
            }
        };
    }
}
