// Stand-in for Minecraft 1.20.1: BlockState, only the members this mod uses.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block owner;

    public BlockState(Block owner) {
        this.owner = owner;
    }

    public Block m_60734_() {
        return owner;
    }

    public boolean m_60713_(Block block) {
        return owner == block;
    }

    public boolean m_60795_() {
        return owner.properties().isAir;
    }

    public FluidState m_60819_() {
        return owner.properties().liquid ? FluidState.WATER : FluidState.EMPTY;
    }

    public boolean m_280296_() {
        return !m_60795_() && owner.properties().hasCollision;
    }

    public float m_60800_(BlockGetter level, BlockPos pos) {
        return owner.properties().destroyTime;
    }

    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        // Passes a null collision context, where the game passes an empty one.
        return owner.m_5940_(this, level, pos, null);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos, null);
    }

    /**
     * Answers from the collision and occlusion flags alone; the game checks whether the block's
     * support shape covers that face.
     */
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
        return !m_60795_() && owner.properties().hasCollision && owner.properties().canOcclude;
    }

    @Override
    public String toString() {
        return "BlockState{" + owner + "}";
    }
}
