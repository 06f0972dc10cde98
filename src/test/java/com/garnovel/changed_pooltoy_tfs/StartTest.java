/*
 * Loads the mod through FMLLoader and checks what the start leaves behind, in one pass. It checks
 * the loaded mods and their order, the entries in each registry the mod fills, and the message
 * counts on its two network channels. It then audits the mixin environment and requires that no
 * mixin failed. Last, it builds a server player to confirm that the inflation state the mixin adds
 * is really present.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.mojang.authlib.GameProfile;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.MixinLaunchAgent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** The start: the mod loads as Forge loads it, with Changed Addon present, and its mixins applied. */
class StartTest {
    /**
     * Ids are given without a namespace and resolved through changed_pooltoy_tfs.modResource. The
     * first missing id stops the loop, with a message naming the registry and that id.
     */
    private static void assertRegistered(IForgeRegistry<?> registry, String... ids) {
        for (String id : ids)
            assertTrue(registry.containsKey(changed_pooltoy_tfs.modResource(id)), registry.getRegistryName() + " lacks " + id);
    }

    @Test
    void loadsTheModWithItsRegistriesChannelsAndMixins() {
        // List equality also compares order, so an extra mod, a missing mod or a different load
        // order all fail.
        assertEquals(List.of("changed", "changed_addon", "changed_pooltoy_tfs"),
                FMLLoader.load().stream().map(FMLLoader.LoadedMod::modId).toList());

        assertRegistered(ForgeRegistries.ITEMS, "air_canister", "valve", "star_of_orbit", "broken_star", "steel_ball");
        assertRegistered(ForgeRegistries.BLOCKS, "valve");
        // a legacy form, a base form and a Changed Addon form
        assertRegistered(ForgeRegistries.ENTITY_TYPES, "pooltoy_hypno_cat", "pooltoy_feral_shark", "pooltoy_puro_kind_male");
        assertRegistered(ChangedRegistry.TRANSFUR_VARIANT.get(), "pooltoy_hypno_cat", "pooltoy_feral_shark", "pooltoy_puro_kind_male");
        assertRegistered(ChangedRegistry.ABILITY.get(), "deflate", "implode", "pool_time");
        assertRegistered(ForgeRegistries.SOUND_EVENTS, "pooltoy_pop", "song1");
        assertRegistered(ForgeRegistries.MENU_TYPES, "orbit_menu");
        // This is a lower bound on default attribute entries, not an exact count.
        assertTrue(FMLLoader.ATTRIBUTES.size() >= 148, "default attributes for every form");

        Map<ResourceLocation, Integer> packets = new java.util.HashMap<>();
        // Each channel name maps to its number of message types; if two channels share a name, the
        // one seen later overwrites the count.
        for (SimpleChannel channel : NetworkRegistry.channels()) packets.put(channel.getName(), channel.messageTypes().size());
        assertEquals(20, packets.get(changed_pooltoy_tfs.modResource("main")));
        assertEquals(1, packets.get(changed_pooltoy_tfs.modResource("pool_time")));

        // Every class a mixin targets loads with its mixins applied, as in the running game.
        MixinEnvironment.getCurrentEnvironment().audit();
        // The audit loads every mixin target; any recorded failure leaves this list non-empty.
        assertEquals(List.of(), MixinLaunchAgent.failures());

        // PlayerInflationMixin gives every player its inflation state.
        MinecraftServer server = new MinecraftServer();
        // The profile has a null UUID; only the name is set.
        ServerPlayer player = new ServerPlayer(server, new ServerLevel(server, Level.f_46428_), new GameProfile(null, "Dev"));
        InflatableEntity inflatable = (InflatableEntity) player;
        assertEquals(0, inflatable.changed_pooltoy$getInflation());
        inflatable.changed_pooltoy$setInflation(150);
        // Setting 150 reads back 100, so the added setter caps inflation at 100.
        assertEquals(100, inflatable.changed_pooltoy$getInflation());
    }
}
