/*
 * Declares the mod's block registry and the valve block, and pairs each block with an item of the
 * same name in the item registry. Entries are suppliers, so the block and item objects are built
 * only when registration runs.
 */
package com.garnovel.changed_pooltoy_tfs.blocks;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Modblocks {

    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "changed_pooltoy_tfs");

    public static final RegistryObject<valve_block> VALVE = REGISTRY.register("valve", valve_block::new);
    /**
     * This item supplier calls VALVE.get(), so it relies on blocks being registered before items
     * are built. Unlike the helper below, the valve item is given properties changed from the
     * defaults.
     */
    public static final RegistryObject<Item> VALVE_ITEM =
            pooltoy_items.REGISTRY.register("valve", () -> new valveblockitem(VALVE.get(), new Item.Properties().m_41487_(1)));

    /**
     * Registers a block and an item under one name. The factory receives the resolved block and
     * fresh default properties, and the block handle is returned to the caller.
     */
    private static <T extends Block, I extends Item> RegistryObject<T> register(String name, Supplier<T> blockSupplier,
                                                                               BiFunction<T, Item.Properties, I> itemFactory) {
        RegistryObject<T> block = REGISTRY.register(name, blockSupplier);
        pooltoy_items.REGISTRY.register(name, () -> itemFactory.apply(block.get(), new Item.Properties()));
        return block;
    }
}
