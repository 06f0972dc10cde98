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

public class PlayerCollarsMod {
    public static final String MODID = "playercollars";

    public static final TagKey<Item> COLLAR_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "collars"));
    public static final TagKey<Item> PAWS_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "paws"));
    public static final TagKey<Item> FOOT_PAWS_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(MODID, "foot_paws"));

    /** Set when the collar mod registers its items; null until then. */
    public static Item SPATULA_ITEM;
    public static Item DEED_OF_OWNERSHIP_STAMPED;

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
