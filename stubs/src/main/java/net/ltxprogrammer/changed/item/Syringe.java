// Stand-in for Changed: Syringe, only the members this mod uses.
package net.ltxprogrammer.changed.item;

import java.util.List;
import net.ltxprogrammer.changed.util.TagUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Syringe extends Item {
    public Syringe(Item.Properties properties) {
        super(properties);
    }

    public static ResourceLocation getVariant(ItemStack stack) {
        return stack.m_41783_() == null ? null : TagUtil.getResourceLocation(stack.m_41783_(), "form");
    }

    public static ItemStack setUnpureVariant(ItemStack stack, ResourceLocation form) {
        if (form != null)
            stack.m_41784_().m_128359_("form", form.toString());
        return stack;
    }

    public static void addVariantTooltip(ItemStack stack, List<Component> tooltip) {
    }

    public ItemStack usedOnPlayer(ItemStack stack, Level level, Player donor, Player user, boolean forced) {
        return stack;
    }

    public InteractionResult m_6880_(ItemStack stack, Player user, LivingEntity donor, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}
