/*
 * Exposes the biomeSource field through a getter, so code outside the class can read the biome
 * source held by a ChunkGeneratorStructureState.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkGeneratorStructureState.class)
public interface HouseBiomeSourceAccessor {
    @Accessor("biomeSource") BiomeSource changed_pooltoy$getBiomeSource();
}
