/*
 * Entry point the mod loader constructs. The constructor attaches the mod's deferred registers to
 * the mod event bus, sets up game rules and network channels, and registers the server rescue
 * config and the client HUD config. It also hooks the orbit music handler onto the game-wide Forge
 * bus and defers client-only setup to ClientInit, which runs only on a physical client. The static
 * channel and the two helpers give other classes one place to build namespaced ids.
 */
package com.garnovel.changed_pooltoy_tfs;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.blocks.entity.ModBlockEntities;
import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.TransfurVariants;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationHudConfig;
import com.garnovel.changed_pooltoy_tfs.items.ModCreativeTabs;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ClientInit;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModMenus;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.items.hidden.OrbitMusicServerEvents;
import com.garnovel.changed_pooltoy_tfs.items.hidden.OrbitRescueConfig;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeNetwork;
import com.garnovel.changed_pooltoy_tfs.worldgen.ModWorldgen;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(changed_pooltoy_tfs.MODID)
public class changed_pooltoy_tfs {
    public static final String MODID = "changed_pooltoy_tfs";

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides report protocol "1" and accept a peer only when its version string equals that
     * exactly, so differing values make the two sides incompatible on this channel.
     */
    public static final SimpleChannel PACKET_HANDLER =
            NetworkRegistry.newSimpleChannel(
                    changed_pooltoy_tfs.modResource(changed_pooltoy_tfs.MODID),
                    () -> PROTOCOL_VERSION,
                    PROTOCOL_VERSION::equals,
                    PROTOCOL_VERSION::equals
            );

    public changed_pooltoy_tfs(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();

        ExpandedPooltoys.init(bus);

        // Worldgen
        ModWorldgen.STRUCTURES.register(bus);
        ModWorldgen.PLACEMENTS.register(bus);
        ModEntities.REGISTRY.register(bus);
        ModBlockEntities.REGISTRY.register(bus);
        Modblocks.REGISTRY.register(bus);
        TransfurVariants.REGISTRY.register(bus);
        pooltoy_items.REGISTRY.register(bus);
        ModCreativeTabs.TABS.register(bus);
        // Game rules are registered by a direct call, not through the bus like the deferred
        // registers around it.
        ModGameRules.register();
        ModAbilities.REGISTRY.register(bus);
        StarOfOrbitHelmet.ITEMS.register(bus);
        StarOfOrbitHelmet.SOUNDS.register(bus);
        // This register takes the bus from FMLJavaModLoadingContext.get() instead of the context
        // passed to the constructor.
        ModSounds.SOUNDS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModMenus.MENUS.register(bus);
        ModNetwork.init();
        PoolTimeNetwork.init();
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, OrbitRescueConfig.SPEC, "changed_pooltoy_tfs-rescue.toml");
        // Goes on MinecraftForge.EVENT_BUS, not the mod bus, so it receives game and server
        // events; registering an instance subscribes its non-static handlers.
        MinecraftForge.EVENT_BUS.register(new OrbitMusicServerEvents());

        // Client-side inflation HUD config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, InflationHudConfig.SPEC, "changed_pooltoy_tfs-client.toml");



        // Client registration - only runs on the client side
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientInit.register(bus));


    }



    // Helper to get our mod ResourceLocation
    public static ResourceLocation modResource(String path) {
        // Builds an id in the mod's namespace, e.g. modResource("pooltoy_pop") gives
        // changed_pooltoy_tfs:pooltoy_pop.
        return new ResourceLocation(MODID, path);
    }

    // Helper for string version
    public static String modResourceStr(String path) {
        // Gives the same id as text, without building a ResourceLocation, so the path is not
        // validated here.
        return MODID + ":" + path;
    }
}
