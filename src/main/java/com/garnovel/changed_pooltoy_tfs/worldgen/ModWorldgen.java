/*
 * Creates Forge deferred registers for structure types and placement types under the mod's
 * namespace, with one entry in each, which the house structure and the isolated placement return
 * as their types.
 */
package com.garnovel.changed_pooltoy_tfs.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModWorldgen {
    public static final DeferredRegister<StructureType<?>> STRUCTURES =
            DeferredRegister.create(Registries.f_256938_, "changed_pooltoy_tfs");

    public static final DeferredRegister<StructurePlacementType<?>> PLACEMENTS =
            DeferredRegister.create(Registries.f_256888_, "changed_pooltoy_tfs");

    /**
     * The outer lambda is the supplier the register calls; the inner lambda is the StructureType
     * itself, whose single method returns WeirdHouseStructure.CODEC.
     */
    public static final RegistryObject<StructureType<WeirdHouseStructure>> HOUSE =
            STRUCTURES.register("weird_house", () -> () -> WeirdHouseStructure.CODEC);

    /**
     * Same double-lambda shape, giving the JSON placement id changed_pooltoy_tfs:isolated_house.
     */
    public static final RegistryObject<StructurePlacementType<IsolatedHousePlacement>> ISOLATED =
            PLACEMENTS.register("isolated_house", () -> () -> IsolatedHousePlacement.CODEC);
}
