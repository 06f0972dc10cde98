// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeMod, only the members this mod uses.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

/**
 * The defaults match Forge's, but these attributes have no minimum or maximum, unlike Forge's
 * ranged attributes.
 */
public class ForgeMod {
    public static final RegistryObject<Attribute> SWIM_SPEED =
            RegistryObject.of(new ResourceLocation("forge", "swim_speed"), new Attribute("forge.swim_speed", 1.0D));
    public static final RegistryObject<Attribute> BLOCK_REACH =
            RegistryObject.of(new ResourceLocation("forge", "block_reach"), new Attribute("forge.block_reach", 4.5D));
    public static final RegistryObject<Attribute> ENTITY_REACH =
            RegistryObject.of(new ResourceLocation("forge", "entity_reach"), new Attribute("forge.entity_reach", 3.0D));
}
