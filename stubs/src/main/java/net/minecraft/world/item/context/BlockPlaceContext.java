// Stand-in for Minecraft 1.20.1: BlockPlaceContext, only the members this mod uses.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(), context.getHitResult());
        BlockPos clicked = context.m_8083_();
        // Only air counts as replaceable; Minecraft asks the block's canBeReplaced.
        this.replaceClicked = context.m_43725_().m_8055_(clicked).m_60795_();
        this.relativePos = clicked.m_121945_(context.m_43719_());
    }

    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : relativePos;
    }
}
