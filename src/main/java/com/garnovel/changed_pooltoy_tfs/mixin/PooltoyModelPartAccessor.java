/*
 * An accessor interface mixed into ModelPart that exposes its children map, plus a getter and
 * setter for its cube list. @Mutable lets the setter write the cube field even if it is final.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Read/write access to ModelPart's child map and cube list, used by the
 * native valve mixin.
 */
@Mixin(ModelPart.class)
public interface PooltoyModelPartAccessor {
    @Accessor("children")
    Map<String, ModelPart> pooltoy$getChildren();

    @Mutable
    @Accessor("cubes")
    void pooltoy$setCubes(List<ModelPart.Cube> cubes);

    @Accessor("cubes")
    List<ModelPart.Cube> pooltoy$getCubes();
}
