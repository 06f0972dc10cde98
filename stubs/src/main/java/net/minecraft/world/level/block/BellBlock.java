// Stand-in for Minecraft 1.20.1: BellBlock, only the members this mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BellBlock extends Block {
    public BellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Always returns true and rings nothing; the game rings and returns true only when a bell
     * block entity is there.
     */
    public boolean m_152188_(@Nullable Entity entity, Level level, BlockPos pos, @Nullable Direction direction) {
        return true;
    }
}
