// Stand-in for Minecraft 1.20.1: FurnaceBlockEntity, the plain furnace.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlockEntity extends AbstractFurnaceBlockEntity {
    public FurnaceBlockEntity(BlockPos pos, BlockState state) {
        // Passes a null type, so getType() returns null, unlike the game's furnace.
        super(null, pos, state);
    }
}
