/*
 * Lets a player summon one latex_killer_queen from a stackable epic item, either by using it on a
 * block or by aiming at a block from range. The server picks the spot next to the clicked face,
 * creates the queen there facing the player, and runs safe both before and after finalizing the
 * spawn and binding ownership through QueenSpawnOwnership. One item is taken only when both checks
 * pass and the level accepts the entity, and not from a player with instabuild; a stat is awarded
 * and particles and a sound are played. Every failure discards the queen and shows the blocked
 * message through blocked.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenSpawnOwnership;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.event.ForgeEventFactory;

public final class QueenSummoningVial extends Item {
   public QueenSummoningVial() {
      // Stack size is capped at 16 and the item carries the epic rarity.
      super(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC));
   }

   public InteractionResult m_6225_(UseOnContext context) {
      // The client side answers SUCCESS at once and leaves all spawning to the server, so only the
      // server ever creates a queen.
      if (context.m_43725_().f_46443_) {
         return InteractionResult.SUCCESS;
      } else if (!(context.m_43725_() instanceof ServerLevel) || !(context.m_43723_() instanceof ServerPlayer)) {
         return InteractionResult.FAIL;
      } else {
         ServerLevel level = (ServerLevel)context.m_43725_();
         ServerPlayer player = (ServerPlayer)context.m_43723_();
         // The queen goes in the block next to the clicked face, e.g. clicking the top of
         // (10,63,-3) gives (10,64,-3).
         BlockPos spawn = context.m_8083_().m_121945_(context.m_43719_());
         if (!level.m_46805_(spawn)) {
            return this.blocked(player);
         } else {
            latex_killer_queen queen = ModEntities.LATEX_KILLER_QUEEN.get().m_20615_(level);
            if (queen == null) {
               return this.blocked(player);
            } else {
               // Centres the queen on the block and turns her to face the player: block (10,64,-3)
               // becomes (10.5, 64, -2.5), and a player yaw of 30 gives her a yaw of 210.
               queen.m_7678_((double)spawn.m_123341_() + 0.5, (double)spawn.m_123342_(), (double)spawn.m_123343_() + 0.5, player.m_146908_() + 180.0F, 0.0F);
               // The bounding box only means something once she is positioned, so the check runs
               // here; a failing queen is discarded because she was never added to the level.
               if (!this.safe(level, queen)) {
                  queen.m_146870_();
                  return this.blocked(player);
               } else {
                  ForgeEventFactory.onFinalizeSpawn(queen, level, level.m_6436_(spawn), MobSpawnType.TRIGGERED, null, null);
                  QueenSpawnOwnership.bind(queen, player);
                  // Checked again because finalizing the spawn and binding ownership run other
                  // code on the queen before she enters the level; adding her can still fail, and
                  // that also discards her.
                  if (this.safe(level, queen) && level.m_7967_(queen)) {
                     // Players with instabuild keep the vial.
                     if (!player.m_150110_().f_35937_) {
                        context.m_43722_().m_41774_(1);
                     }

                     player.m_36246_(Stats.f_12982_.m_12902_(this));
                     level.m_8767_(ParticleTypes.f_123771_, queen.m_20185_(), queen.m_20186_() + 1.0, queen.m_20189_(), 24, 0.4, 0.7, 0.4, 0.025);
                     level.m_5594_(null, queen.m_20183_(), ModSounds.KILLER_QUEEN_SWITCH.get(), SoundSource.HOSTILE, 0.8F, 1.0F);
                     return InteractionResult.CONSUME;
                  } else {
                     queen.m_146870_();
                     return this.blocked(player);
                  }
               }
            }
         }
      }
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
      // Traces from the player's view and ignores fluids, so using the vial in the air still
      // targets a block in reach; with no block hit the use passes and the stack is kept.
      BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
      if (hit.m_6662_() != HitResult.Type.BLOCK) {
         return InteractionResultHolder.m_19098_(player.m_21120_(hand));
      } else {
         // Reuses the block path with the traced hit, so both kinds of use go through the same
         // checks.
         InteractionResult result = this.m_6225_(new UseOnContext(player, hand, hit));
         return new InteractionResultHolder(result, player.m_21120_(hand));
      }
   }

   /**
    * Shows the blocked message as an overlay rather than in chat, and always returns FAIL so
    * callers can return it directly.
    */
   private InteractionResult blocked(ServerPlayer player) {
      player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_vial_blocked"), true);
      return InteractionResult.FAIL;
   }

   // The queen needs solid, dry ground under each corner of her box and free, non-hazardous space inside it.
   private boolean safe(ServerLevel level, latex_killer_queen queen) {
      // Every check below uses the queen's current bounding box, so she must already have been
      // moved to the spawn point.
      AABB box = queen.m_20191_();
      // Rejects boxes whose bottom is less than one block above the minimum build height, whose
      // top reaches the maximum build height, or that are not inside the world border.
      if (!(box.f_82289_ < (double)(level.m_141937_() + 1)) && !(box.f_82292_ >= (double)level.m_151558_()) && level.m_6857_().m_61935_(box)) {
         // Probes the four bottom corners, inset by 0.02 so that a box edge lying exactly on a
         // block boundary samples the block under the box and not its neighbour; 0.05 below the
         // feet finds the supporting block.
         for (double x : new double[]{box.f_82288_ + 0.02, box.f_82291_ - 0.02}) {
            for (double z : new double[]{box.f_82290_ + 0.02, box.f_82293_ - 0.02}) {
               BlockPos supportPos = BlockPos.m_274561_(x, box.f_82289_ - 0.05, z);
               if (!level.m_46805_(supportPos)) {
                  return false;
               }

               BlockState supportState = level.m_8055_(supportPos);
               // Each support needs a sturdy top face, must hold no fluid and must not be a block
               // the queen's entity type treats as dangerous.
               if (!supportState.m_60783_(level, supportPos, Direction.UP) || !supportState.m_60819_().m_76178_() || queen.m_6095_().m_20630_(supportState)) {
                  return false;
               }

               VoxelShape shape = supportState.m_60812_(level, supportPos);
               // Her feet must sit within 0.1 of the support's collision top: a full block at y 63
               // tops out at 64 and matches feet at 64, while a half-height shape tops out at 63.5
               // and fails; an empty shape also fails.
               if (shape.m_83281_() || Math.abs((double)supportPos.m_123342_() + shape.m_83297_(Direction.Axis.Y) - box.f_82289_) > 0.1) {
                  return false;
               }
            }
         }

         // Scans every block position from the box's minimum corner to its maximum corner,
         // including the block at the top edge, and rejects unloaded chunks, fluids, dangerous
         // blocks and three specific block types.
         for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_))) {
            if (!level.m_46805_(pos)) {
               return false;
            }

            BlockState state = level.m_8055_(pos);
            if (!state.m_60819_().m_76178_() || queen.m_6095_().m_20630_(state) || state.m_60713_(Blocks.f_50142_) || state.m_60713_(Blocks.f_50257_) || state.m_60713_(Blocks.f_50446_)) {
               return false;
            }
         }

         // Last, the level must report no collision for the box and no liquid inside it.
         return level.m_45756_(queen, box) && !level.m_46855_(box);
      } else {
         return false;
      }
   }

   public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flags) {
      // Adds one translatable line no matter which stack or flags are passed.
      tooltip.add(Component.m_237115_("tooltip.changed_pooltoy_tfs.killer_queen_vial"));
   }
}
