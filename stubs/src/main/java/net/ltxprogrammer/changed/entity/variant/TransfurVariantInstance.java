// Stand-in for Changed: TransfurVariantInstance, only the members this mod uses.
package net.ltxprogrammer.changed.entity.variant;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TransfurVariantInstance<T extends ChangedEntity> {
    protected final TransfurVariant<T> parent;
    protected final T entity;
    protected final Player host;
    private final Map<Attribute, Double> newAttributes = new HashMap<>();
    public final ImmutableMap<AbstractAbility<?>, AbstractAbilityInstance> abilityInstances;
    public AbstractAbility<?> selectedAbility;
    public AbstractAbility<?> menuAbility;
    public float transfurProgression;
    public boolean willSurviveTransfur = true;
    private boolean temporaryFromSuit;
    private boolean dead;

    public TransfurVariantInstance(TransfurVariant<T> parent, Player host, T entity) {
        this.parent = parent;
        this.host = host;
        this.entity = entity;
        LinkedHashMap<AbstractAbility<?>, AbstractAbilityInstance> instances = new LinkedHashMap<>();
        IAbstractChangedEntity self = IAbstractChangedEntity.forPlayerWithVariant(host, this);
        for (var factory : parent.abilities) {
            AbstractAbility<?> ability = factory.apply(parent.getEntityType());
            if (ability == null || instances.containsKey(ability))
                continue;
            AbstractAbilityInstance instance = ability.makeInstance(self);
            if (instance != null)
                instances.put(ability, instance);
        }
        this.abilityInstances = ImmutableMap.copyOf(instances);
        this.loadAbilities();
    }

    public void loadAbilities() {
        if (this.selectedAbility == null)
            this.selectedAbility = this.abilityInstances.keySet().stream().findFirst().orElse(null);
    }

    public void tick() {
        if (this.entity != null && this.host != null) {
            this.entity.mirrorLiving(this.host);
            this.entity.variantTick(this.host.m_9236_());
        }
    }

    public TransfurVariant<T> getParent() {
        return this.parent;
    }

    public T getChangedEntity() {
        return this.entity;
    }

    public Player getHost() {
        return this.host;
    }

    public ResourceLocation getFormId() {
        return this.parent.getFormId();
    }

    public boolean isTemporaryFromSuit() {
        return this.temporaryFromSuit;
    }

    public boolean isDead() {
        return this.dead;
    }

    public AbstractAbilityInstance getSelectedAbility() {
        return this.selectedAbility == null ? null : this.abilityInstances.get(this.selectedAbility);
    }

    public AbstractAbilityInstance getAbilityInstance(AbstractAbility<?> ability) {
        return this.abilityInstances.get(ability);
    }

    /**
     * This stub lets any form wear any item in any slot, ignoring all three arguments; in Changed,
     * a form's body shape can bar some armor slots.
     */
    public boolean canWear(Player player, ItemStack stack, EquipmentSlot slot) {
        return true;
    }
}
