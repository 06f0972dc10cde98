/*
 * Tracks which of five blueprint-gated recipes each player has unlocked, as boolean flags in a
 * compound under DATA_KEY in the player's persistent data. Forge events keep that state and the
 * recipe book in step. Clone copies the flags to the new player entity, and login and respawn
 * revoke or award blueprint recipes to match. Right-clicking a furnace marks it with FURNACE_KEY
 * once melted_disc is known. Recipes outside the set always count as unlocked.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import java.util.Collection;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class BlueprintUnlocks {
    public static final String DATA_KEY = "changed_pooltoy_tfs_blueprints";
    public static final String FURNACE_KEY = "changed_pooltoy_tfs_melted_disc_enabled";
    /**
     * Recipe paths; they match only within the changed_pooltoy_tfs namespace.
     */
    private static final Set<String> RECIPES = Set.of("broken_star", "melted_disc",
            "soul_of_a_star", "star_of_orbit", "steel_ball_belt");

    public static boolean isBlueprintRecipe(ResourceLocation id) {
        return id != null && id.m_135827_().equals("changed_pooltoy_tfs")
                && RECIPES.contains(id.m_135815_());
    }

    /**
     * For a blueprint id, a missing compound or a missing flag reads as false, so a player with no
     * saved data has none unlocked.
     */
    public static boolean isUnlocked(Player player, ResourceLocation id) {
        return !isBlueprintRecipe(id) || player.getPersistentData()
                .m_128469_(DATA_KEY).m_128471_(id.m_135815_());
    }

    public static void unlock(ServerPlayer player, ResourceLocation id) {
        // Reading a missing compound gives a detached empty tag, so the put below is what attaches
        // it. Without that put, a player's first unlock would be lost.
        CompoundTag data = player.getPersistentData().m_128469_(DATA_KEY);
        data.m_128379_(id.m_135815_(), true);
        player.getPersistentData().m_128365_(DATA_KEY, data);
    }

    @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {
        if (event.getOriginal().getPersistentData().m_128441_(DATA_KEY)) {
            // A copy is stored so the new entity does not share the old entity's tag object.
            event.getEntity().getPersistentData().m_128365_(DATA_KEY,
                    event.getOriginal().getPersistentData().m_128469_(DATA_KEY).m_6426_());
        }
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            reconcile(player);
        }
    }

    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            reconcile(player);
        }
    }

    /**
     * Revokes blueprint recipes whose flag is unset, then awards those whose flag is set. This way
     * the recipe book matches the stored flags however recipes were granted. Non-blueprint recipes
     * are left alone.
     */
    private static void reconcile(ServerPlayer player) {
        Collection<Recipe<?>> recipes =
                player.f_8924_.m_129894_().m_44051_();
        player.m_7279_(recipes.stream()
                .filter(recipe -> isBlueprintRecipe(recipe.m_6423_())
                        && !isUnlocked(player, recipe.m_6423_()))
                .toList());
        player.m_7281_(recipes.stream()
                .filter(recipe -> isBlueprintRecipe(recipe.m_6423_())
                        && isUnlocked(player, recipe.m_6423_()))
                .toList());
    }

    @SubscribeEvent
    public static void openFurnace(PlayerInteractEvent.RightClickBlock event) {
        // Acts only on the server and only when the player is not sneaking. Any furnace-family
        // block entity gets the flag, and nothing here ever clears it.
        if (!event.getLevel().f_46443_ && !event.getEntity().m_6144_()
                && event.getLevel().m_7702_(event.getPos()) instanceof AbstractFurnaceBlockEntity furnace
                && isUnlocked(event.getEntity(),
                new ResourceLocation("changed_pooltoy_tfs", "melted_disc"))) {
            furnace.getPersistentData().m_128379_(FURNACE_KEY, true);
            // Marks the block entity changed so the new flag is saved.
            furnace.m_6596_();
        }
    }

}
