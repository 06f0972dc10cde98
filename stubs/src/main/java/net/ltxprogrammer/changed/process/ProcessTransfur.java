// Stand-in for Changed: ProcessTransfur, only the members this mod uses.
package net.ltxprogrammer.changed.process;

import java.util.Map;
import java.util.WeakHashMap;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.ai.NonLatexAssimilationDecision;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class ProcessTransfur {
    private static final Map<Player, TransfurVariantInstance<?>> PLAYER_VARIANTS = new WeakHashMap<>();

    public static TransfurVariantInstance<?> getPlayerTransfurVariant(Player player) {
        return player == null ? null : PLAYER_VARIANTS.get(player);
    }

    public static <T extends ChangedEntity> TransfurVariantInstance<T> setPlayerTransfurVariant(Player player, TransfurVariant<T> variant) {
        if (variant == null) {
            PLAYER_VARIANTS.remove(player);
            return null;
        }
        T body = variant.getEntityType().m_20615_(player.m_9236_());
        if (body != null)
            body.setUnderlyingPlayer(player);
        TransfurVariantInstance<T> instance = new TransfurVariantInstance<>(variant, player, body);
        PLAYER_VARIANTS.put(player, instance);
        return instance;
    }

    public static LivingEntity changeTransfur(LivingEntity entity, TransfurVariant<?> variant) {
        if (entity instanceof Player player) {
            setPlayerTransfurVariant(player, variant);
            return player;
        }
        return null;
    }

    private static final Map<LivingEntity, Float> PROGRESS = new WeakHashMap<>();

    /**
     * Adds the decision's progress to the entity's transfur progress; a player whose progress reaches
     * its max health takes the decision's variant. True when the entity was transfurred.
     */
    public static boolean progressTransfur(LivingEntity entity, NonLatexAssimilationDecision decision) {
        float progress = PROGRESS.merge(entity, decision.progress, Float::sum);
        if (progress < entity.m_21233_() || !(entity instanceof Player player) || decision.variant == null) return false;
        PROGRESS.remove(entity);
        setPlayerTransfurVariant(player, decision.variant);
        return true;
    }
}
