/*
 * Registers the mod's abilities in Changed's ability registry and grants some of them to forms
 * through the universal abilities event. pooltoyAbility filters out abilities whose ids mention
 * claws or talons, as well as a fixed list of Changed and changed_addon ids. Two helpers classify
 * entity types: one by registry id as full pooltoys, the other by identity as winged pooltoys.
 */
package com.garnovel.changed_pooltoy_tfs.entity;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBombAbility;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenFakeItemAbility;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenHeartAbility;
import com.garnovel.changed_pooltoy_tfs.inflation.DeflateAbility;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplodeAbility;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeAbility;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModAbilities {
    public static final DeferredRegister<AbstractAbility<?>> REGISTRY = ChangedRegistry.ABILITY.createDeferred("changed_pooltoy_tfs");

    public static final RegistryObject<DeflateAbility> DEFLATE = REGISTRY.register("deflate", DeflateAbility::new);
    public static final RegistryObject<ImplodeAbility> IMPLODE = REGISTRY.register("implode", ImplodeAbility::new);
    public static final RegistryObject<PoolTimeAbility> POOL_TIME = REGISTRY.register("pool_time", PoolTimeAbility::new);
    public static final RegistryObject<QueenBombAbility> QUEEN_BOMB = REGISTRY.register("queen_bomb", QueenBombAbility::new);
    public static final RegistryObject<QueenHeartAbility> SHEER_HEART_ATTACK = REGISTRY.register("sheer_heart_attack", QueenHeartAbility::new);
    public static final RegistryObject<QueenFakeItemAbility> CREATE_FAKE_ITEM = REGISTRY.register("create_fake_item", QueenFakeItemAbility::new);

    @SubscribeEvent
    public static void addUniversalAbilities(TransfurVariant.UniversalAbilitiesEvent event) {
        // Deflate is granted to the Changed pooltoy wolf form whether or not changed_addon is
        // present.
        event.addAbility(form -> form == ChangedEntities.POOLTOY_WOLF.get(), DEFLATE);
        // The bee's pollen_carry ability comes from changed_addon, so it is added only when that
        // mod is loaded. The lambda defers the lookup until the ability is wanted.
        if (!ModList.get().isLoaded("changed_addon")) return;
        event.addAbility(form -> form == ModEntities.POOLTOY_BEE.get(), () -> ChangedAbilities.getAbility(new ResourceLocation("changed_addon", "pollen_carry")));
    }

    /**
     * Returns the ability, or null when a pooltoy should not have it. A null input yields null,
     * and an unregistered ability with no key is kept.
     */
    public static AbstractAbility<?> pooltoyAbility(AbstractAbility<?> ability) {
        if (ability == null) return null;

        ResourceLocation key = ChangedRegistry.ABILITY.getKey(ability);
        if (key == null) return ability;
        // Matching here uses the path alone, so any namespace's "claws" or "talon_strike" style id
        // is dropped before the exact list below is consulted.
        if (key.m_135815_().contains("claw") || key.m_135815_().contains("talon"))
            return null;

        // These are full ids, namespace included. "changed_addon:claws" is already caught by the
        // path check above, while both grab_entity ids are listed separately.
        boolean blocked = switch (key.toString()) {
            case "changed:switch_transfur_mode", "changed:switch_gender", "changed:grab_entity",
                    "changed:grab_entity_ability", "changed_addon:unfuse", "changed_addon:dazed_puddle",
                    "changed_addon:soften", "changed_addon:claws" ->
                    true;
            default -> false;
        };
        return blocked ? null : ability;
    }

    /**
     * True only for this mod's types whose path contains "pooltoy" but not "partial". For example,
     * a path "pooltoy_fox" qualifies and "partial_pooltoy_fox" does not. Unregistered types give
     * false.
     */
    private static boolean isFullPooltoy(EntityType<?> type) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null
                && key.m_135827_().equals("changed_pooltoy_tfs")
                && key.m_135815_().contains("pooltoy")
                && !key.m_135815_().contains("partial");
    }

    /**
     * Compares against a fixed set of the mod's types by identity, so a new winged form counts
     * only once it is added here.
     */
    public static boolean isWingedPooltoy(EntityType<?> type) {
        return type == ModEntities.POOLTOY_BEE.get()
                || type == ModEntities.POOLTOY_MOTH.get()
                || type == ModEntities.POOLTOY_CROW.get()
                || type == ModEntities.POOLTOY_PINK_WYVERN.get()
                || type == ModEntities.POOLTOY_PINK_YUIN_DRAGON.get()
                || type == ModEntities.DARK_POOLTOY_DRAGON.get();
    }
}
