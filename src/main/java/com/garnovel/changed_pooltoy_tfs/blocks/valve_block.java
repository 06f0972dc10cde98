/*
 * A small floor pad that, on the server, removes itself and is worn on the chest of a living
 * entity that steps on or touches it. This happens only when that entity's form has a pooltoy
 * counterpart it isn't in yet. Both contact hooks lead to equipValve. It builds the worn item from
 * the form stored in the pad's Valve_Entity and hands any displaced chest item back to the
 * player's inventory, or to the entity itself.
 */
package com.garnovel.changed_pooltoy_tfs.blocks;

import com.garnovel.changed_pooltoy_tfs.blocks.entity.Valve_Entity;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.ValveEquipment;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.util.LevelUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

import org.jetbrains.annotations.Nullable;

public class valve_block extends Block implements EntityBlock{

    /**
     * The box runs from 2 to 14 on both horizontal axes and from 0 to 4 vertically, in sixteenths
     * of a block. That makes a 12 by 12 pad, a quarter block tall, centred in its space.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(2, 0, 2, 14, 4, 14);

    public valve_block() {
        super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60978_(0.2f).m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Stepping on the pad passes any entity here, and equipValve filters out those that aren't
     * living.
     */
    @Override
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        equipValve(level, pos, entity);
        super.m_141947_(level, pos, state, entity);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (entity instanceof LivingEntity livingEntity) {
            // The inside hook equips only when LevelUtil reports the entity actually touching the
            // pad's collision, not merely sharing its block space.
            if (LevelUtil.isTouchingBlockCollision(level, pos, state, livingEntity)) {
                equipValve(level, pos, livingEntity);
            }
        }
        super.m_7892_(state, level, pos, entity);
    }

    // Consumes the valve block and puts it on the entity's chest slot, returning whatever was worn there before.
    private void equipValve(Level level, BlockPos pos, Entity entity) {
        if (level.f_46443_ || !(entity instanceof LivingEntity living) || !living.m_6084_() || living.m_5833_()) return;
        // The state at pos must still be this block. An entity that triggers both hooks, or
        // arrives after the pad is gone, therefore gets nothing.
        if (!level.m_8055_(pos).m_60713_(this)) return;

        // Form checks and equipping both use the entity PooltoyIdentity returns for living, which
        // may differ from living itself.
        LivingEntity livingEntity = PooltoyIdentity.gameplayEntity(living);
        TransfurVariant<?> currentVariant = TransfurVariant.getEntityVariant(livingEntity);
        TransfurVariant<?> pooltoyVariant = Valve.getPooltoyVariant(currentVariant);
        // Stops when the current form has no pooltoy counterpart or already is that counterpart.
        // In that case the pad stays in place.
        if (pooltoyVariant == null || pooltoyVariant == currentVariant) return;

        ItemStack current = ValveEquipment.chest(livingEntity);
        // A valve already worn is never replaced, whether it came from this block's item or from
        // the Valve item, so a second pad is left alone.
        if (current.m_41720_() instanceof valveblockitem || current.m_41720_() instanceof Valve) return;

        // The stack is built from the block entity so it carries that entity's stored form. A
        // plain valve item is the fallback when no Valve_Entity is at pos.
        ItemStack equip = level.m_7702_(pos) instanceof Valve_Entity blockEntity
                ? blockEntity.valveItem()
                : new ItemStack(Modblocks.VALVE_ITEM.get());
        // The stack must be built before the pad is taken, while its block entity still exists. If
        // that call fails, nothing is equipped.
        if (!level.m_7471_(pos, false)) return;
        livingEntity.m_8061_(EquipmentSlot.CHEST, equip);
        // The previous chest item is returned only after the valve is on. A player gets it in
        // their main inventory, with any leftover handed to the player, and then the inventory and
        // open menu are updated. Other entities receive it through their own call.
        if (!current.m_41619_()) {
            if (livingEntity instanceof Player player) {
                ItemStack remainder = ItemHandlerHelper.insertItemStacked(new PlayerMainInvWrapper(player.m_150109_()), current, false);
                if (!remainder.m_41619_()) {
                    player.m_36176_(remainder, false);
                }
                player.m_150109_().m_6596_();
                player.f_36096_.m_38946_();
            } else {
                livingEntity.m_19983_(current);
            }
        }
    }

    /**
     * Every placed valve gets a Valve_Entity, which holds the form that equipValve copies into the
     * worn item.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new Valve_Entity(blockPos, blockState);
    }


}
