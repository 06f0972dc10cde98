/*
 * Places the valve block and also works as chest-slot gear that turns its wearer into a pooltoy
 * over time. Equipping, on yourself or on another entity, goes through ValveEquipment. While the
 * item is worn, wearTick runs on the server: it looks up a pooltoy variant for the wearer's
 * current transfur variant and advances the valve transfur, using up the item when that finishes.
 * When placed as a block, the variant stored on the stack is copied into the new Valve_Entity.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.blocks.entity.Valve_Entity;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.List;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.item.ExtendedItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

 public class valveblockitem extends BlockItem implements ExtendedItemProperties{



    public valveblockitem(Block block, Item.Properties properties) {
		// The properties passed in are adjusted with m_41487_(1) before use, so every valve is
		// built with that setting whatever the caller gave.
		super(block, properties.m_41487_(1));
	}
    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> components, TooltipFlag tooltipFlag) {
      components.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.valve"));
      super.m_7373_(itemStack, level, components, tooltipFlag);
    }

    /**
     * The chest is the only slot this item ever claims.
     */
    public EquipmentSlot getEquipmentSlot(ItemStack itemStack) {
      return EquipmentSlot.CHEST;
   }

   public boolean allowedToWear(ItemStack itemStack, LivingEntity livingEntity, EquipmentSlot equipmentSlot) {
      return ValveEquipment.allowed(livingEntity, equipmentSlot);
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
      ItemStack itemstack = player.m_21120_(interactionHand);
      // On success the hand is read again, because equip may have moved the stack out of it;
      // otherwise the unchanged stack goes back as a fail result.
      return ValveEquipment.equip(player, itemstack) ? InteractionResultHolder.m_19092_(player.m_21120_(interactionHand), level.f_46443_) : InteractionResultHolder.m_19098_(itemstack);
   }

   @Override
   public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity livingEntity, InteractionHand interactionHand) {
       // The last flag is true when the target's gameplay entity is not the player using the item;
       // the result passes when equip refuses.
       return ValveEquipment.equip(livingEntity, itemStack, PooltoyIdentity.gameplayEntity(livingEntity) != player) ? InteractionResult.m_19078_(player.m_9236_().f_46443_) : InteractionResult.PASS;
    }

   public void wearTick(ItemStack itemStack, LivingEntity wearer) {
    // The wearer is swapped for its gameplay entity first, so the level, variant and transfur
    // progress below all belong to that entity.
    wearer = PooltoyIdentity.gameplayEntity(wearer);
    var level = wearer.m_9236_();
    
    if (level.f_46443_)
    return;
    
    var currentVariant = TransfurVariant.getEntityVariant(wearer);
    var targetVariant = Valve.getPooltoyVariant(currentVariant);

    // Nothing happens when no pooltoy variant matches or the wearer already has it; one item is
    // used up only on the tick where progressValveTransfur returns true.
    if (targetVariant != null && targetVariant != currentVariant)  {
        if (Valve.progressValveTransfur(wearer)) 
            itemStack.m_41774_(1);
    }

}



  
  /**
   * Always true, for every stack.
   */
  public boolean customWearRenderer(ItemStack stack) {
    return true;
  }

  @Override
protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack,
      BlockState state) {
         
        // The block is placed first, so the block entity exists at pos before the variant is
        // copied into it.
        var returnval = super.m_7274_(pos, level, player, stack, state);
        if (!level.f_46443_ && level.m_7702_(pos) instanceof Valve_Entity valveentity)
        {
           var variant = Valve.getVariant(stack);

           // A stack with no stored variant leaves the block entity's variant as it was.
           if (variant != null)
             valveentity.setVariant(variant);
        }

  return returnval;
}
  
}
