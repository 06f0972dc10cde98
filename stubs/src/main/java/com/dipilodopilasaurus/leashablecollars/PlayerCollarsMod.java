// Stand-in for Leashable Collars: PlayerCollarsMod, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars;

import java.util.Optional;
import java.util.UUID;
import com.dipilodopilasaurus.leashablecollars.component.ComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class PlayerCollarsMod {
    public static final String MODID = "playercollars";

    public static final TagKey<Item> COLLAR_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "collars"));
    public static final TagKey<Item> PAWS_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "paws"));
    public static final TagKey<Item> FOOT_PAWS_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "foot_paws"));

    /** The collar mod's items, registered under its id (data/playercollars/tags/items/collars.json holds the collar). */
    public static final Item COLLAR_ITEM = register("collar");
    public static final Item SPATULA_ITEM = register("spatula");
    public static final Item DEED_OF_OWNERSHIP_STAMPED = register("deed_of_ownership_stamped");

    private static Item register(String path) {
        Item item = new Item(new Item.Properties());
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(MODID, path), item);
        return item;
    }

    public static final ComponentType<OwnerComponent> OWNER_COMPONENT_TYPE = new ComponentType<>("owner",
            owner -> {
                CompoundTag tag = new CompoundTag();
                tag.m_128362_("uuid", owner.uuid());
                tag.m_128359_("name", owner.name());
                owner.owned().ifPresent(owned -> tag.m_128362_("owned", owned));
                return tag;
            },
            tag -> new OwnerComponent(tag.m_128342_("uuid"), tag.m_128461_("name"),
                    tag.m_128403_("owned") ? Optional.of(tag.m_128342_("owned")) : Optional.<UUID>empty()));

    /** Whether a worn item is locked with a diamond lock. */
    public static boolean isDiamondLocked(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128471_("DiamondLocked");
    }
}
