// Stand-in for Minecraft 1.20.1: Blocks, only the members this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_().air());
    /**
     * WATER is a plain block here; in the game it is a liquid block backed by a fluid.
     */
    public static final Block WATER = new Block(BlockBehaviour.Properties.m_284310_().liquid());
    public static final Block f_50058_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60955_());
    public static final Block f_50142_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F));
    public static final Block f_50257_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F));
    public static final Block f_50446_ = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(-1.0F));
}
