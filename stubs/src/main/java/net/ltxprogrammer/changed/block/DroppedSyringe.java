// Stand-in for Changed: DroppedSyringe, only the members this mod uses.
package net.ltxprogrammer.changed.block;

import net.ltxprogrammer.changed.block.entity.DroppedSyringeBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DroppedSyringe extends Block implements EntityBlock {
    public DroppedSyringe(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DroppedSyringeBlockEntity(pos, state);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }
}
