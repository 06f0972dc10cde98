// Stand-in for Changed: ChangedBlocks, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.block.DroppedSyringe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "changed");

    public static final RegistryObject<Block> EMPTY_CANISTER = REGISTRY.register("empty_canister",
            () -> new Block(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<DroppedSyringe> DROPPED_SYRINGE = REGISTRY.register("dropped_syringe",
            () -> new DroppedSyringe(BlockBehaviour.Properties.m_284310_()));
}
