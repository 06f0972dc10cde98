/*
 * Registers the valve's block entity type under the mod's namespace, tying Valve_Entity to the
 * valve block. The type is built lazily and reads Modblocks.VALVE, so blocks must be registered
 * first.
 */
package com.garnovel.changed_pooltoy_tfs.blocks.entity;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "changed_pooltoy_tfs");

    public static final RegistryObject<BlockEntityType<Valve_Entity>> VALVE =
            REGISTRY.register("valve", () -> BlockEntityType.Builder.m_155273_(Valve_Entity::new, Modblocks.VALVE.get()).m_58966_(null));

}
