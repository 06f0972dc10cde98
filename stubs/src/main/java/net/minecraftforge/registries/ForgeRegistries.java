// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeRegistries, only the members this mod uses.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public class ForgeRegistries {
    /**
     * These registries start empty and hold only what is registered here; Forge's already hold
     * every vanilla entry.
     */
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.byName(new ResourceLocation("minecraft", "block"));
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.byName(new ResourceLocation("minecraft", "item"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.byName(new ResourceLocation("minecraft", "sound_event"));
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "entity_type"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "block_entity_type"));
    public static final IForgeRegistry<Fluid> FLUIDS = ForgeRegistry.byName(new ResourceLocation("minecraft", "fluid"));
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = ForgeRegistry.byName(new ResourceLocation("minecraft", "menu"));
}
