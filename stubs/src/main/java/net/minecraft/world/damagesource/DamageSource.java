// Stand-in for Minecraft 1.20.1: DamageSource, only the members this mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagLoader;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;
    private final Entity directEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    public Holder<DamageType> m_269150_() {
        return type;
    }

    public String m_19385_() {
        return type.m_203334_().msgId();
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203543_().map(key::equals).orElse(false);
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203543_().map(key -> TagLoader.contains(tag, key.m_135782_())).orElse(false);
    }

    public Component m_6157_(LivingEntity victim) {
        String key = "death.attack." + m_19385_();
        // With an entity this uses the ".player" key and skips any named held item, unlike
        // Minecraft's plain or ".item" key; without one it never consults kill credit.
        return causingEntity == null && directEntity == null
                ? Component.m_237110_(key, victim.m_5446_())
                : Component.m_237110_(key + ".player", victim.m_5446_(), (causingEntity == null ? directEntity : causingEntity).m_5446_());
    }

    @Override
    public String toString() {
        return "DamageSource (" + type + ")";
    }
}
