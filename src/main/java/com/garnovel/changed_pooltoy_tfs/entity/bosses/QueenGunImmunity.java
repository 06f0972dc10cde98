/*
 * Decides whether a damage source counts as gun damage by trying, in order: the damage-type tag,
 * the registered damage-type id, the message id of a type with no key, and finally the direct
 * entity's registry id and class ancestry. Every check other than the tag requires a namespace or
 * package from a fixed list and a weapon word in the path or class name.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

public final class QueenGunImmunity {
    public static final TagKey<DamageType> GUN_DAMAGE = TagKey.m_203882_(
            Registries.f_268580_, new ResourceLocation("changed_pooltoy_tfs", "queen_immune_gun_damage"));
    /**
     * Only the namespace is matched here; the path keywords in gunDamageId and isGunProjectile
     * decide the rest.
     */
    private static final Set<String> GUN_MODS = Set.of("tacz", "tac", "cgm", "scguns", "pointblank",
            "superbwarfare", "modularwarfare", "mw", "modernwarfare", "additionalguns", "gunsrpg");

    private QueenGunImmunity() {}
    public static boolean isGunDamage(DamageSource source) {
        if (source.m_269533_(GUN_DAMAGE)) return true;
        Optional<ResourceKey<DamageType>> key = source.m_269150_().m_203543_();
        if (key.isPresent() && gunDamageId(key.get().m_135782_())) return true;
        if (key.isEmpty()) {
            // Unregistered damage type: read "modid.path" from the message id.
            String message = source.m_19385_(); int separator = message.indexOf('.');
            if (separator > 0) {
                ResourceLocation messageId = ResourceLocation.m_135820_(message.substring(0, separator) + ":" + message.substring(separator + 1).replace('.','/'));
                if (messageId != null && gunDamageId(messageId)) return true;
            }
        }
        return isGunProjectile(source.m_7640_());
    }
    /**
     * Keywords are matched as substrings, so any path containing "rifle" passes once the namespace
     * is listed.
     */
    private static boolean gunDamageId(ResourceLocation id) {
        if (!GUN_MODS.contains(id.m_135827_())) return false;
        String path = id.m_135815_();
        return path.contains("bullet") || path.contains("gunshot") || path.contains("gun_shot")
                || path.contains("shotgun") || path.contains("rifle") || path.contains("pistol")
                || path.contains("rocket") || path.contains("missile") || path.contains("grenade");
    }
    /**
     * A null direct entity returns false; otherwise the registry id is checked first, then the
     * class chain.
     */
    private static boolean isGunProjectile(Entity direct) {
        if (direct == null) return false;
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(direct.m_6095_());
        if (id != null && GUN_MODS.contains(id.m_135827_())) {
            String path = id.m_135815_();
            if (path.contains("bullet") || path.contains("projectile") || path.contains("rocket")
                    || path.contains("missile") || path.contains("grenade") || path.contains("shell")) return true;
        }
        // Walking up the superclasses lets a subclass outside the listed packages still match
        // through a listed ancestor; only the simple name of a class inside a listed package is
        // tested.
        for (Class<?> type = direct.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName(); if (!(name.startsWith("com.tacz.guns.") || name.startsWith("top.ribs.scguns.")
                    || name.startsWith("com.mrcrayfish.guns.") || name.startsWith("com.tac.guns.")
                    || name.startsWith("com.vicmatskiv.pointblank."))) continue;
            String simple = type.getSimpleName().toLowerCase(Locale.ROOT);
            if (simple.contains("bullet") || simple.contains("projectile") || simple.contains("rocket")
                    || simple.contains("grenade") || simple.contains("shell")) return true;
        }
        return false;
    }
}
