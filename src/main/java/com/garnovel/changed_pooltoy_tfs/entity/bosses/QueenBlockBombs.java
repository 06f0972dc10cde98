/*
 * Lets a player in Queen form who has the Queen bomb ability selected mark a touched block as a
 * pending bomb and later detonate it. Each owner has at most one mark, kept in a static map by the
 * owner's UUID. mark records the block, hasMark and detonate check it again against the world, and
 * tick plus the event handlers drop marks when the owner, the block, the level or the server goes
 * away. A packet tells only the owner when their mark turns active or inactive, and detonation is
 * handed to BombManager.detonateBlock.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.ltxprogrammer.changed.ability.AbstractAbilityInstance;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenBlockBombs {
    /**
     * The block state seen at mark time is stored so that valid can reject the mark once the block
     * changes, comparing by reference.
     */
    private record Mark(ServerPlayer owner, ServerLevel level, BlockPos position, Direction face, BlockState state) {}

    /**
     * Keyed by owner UUID, so a second mark by the same player replaces the first.
     */
    private static final Map<UUID, Mark> MARKS = new HashMap<>();

    private QueenBlockBombs() {
    }

    /**
     * True only when the player's current transfur variant has the Queen bomb selected; a player
     * with no variant gives null and so false.
     */
    private static boolean firstBombSelected(ServerPlayer player) {
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        AbstractAbilityInstance selected = instance == null ? null : instance.getSelectedAbility();
        return selected != null && selected.getAbility() == ModAbilities.QUEEN_BOMB.get();
    }

    public static boolean mark(ServerPlayer player, BlockPos pos, Direction face) {
        ServerLevel level = player.m_284548_();
        // Every guard must pass. The reach test compares squared eye-to-centre distance with
        // (reach + 1) squared, so a reach of 4.5 allows centres up to 5.5 blocks away (30.25
        // squared).
        if (!player.m_6084_() || player.m_5833_()
                || !QueenPowers.isQueen(player)
                || !firstBombSelected(player)
                || face == null
                || !level.m_46805_(pos)
                || !level.mayInteract(player, pos)
                || !level.m_6857_().isWithinBounds(pos)
                || (player.m_146892_().m_82557_(Vec3.m_82512_(pos)) > Math.pow(player.getBlockReach() + 1.0D, 2.0D))) {
            return false;
        }

        BlockState state = level.m_8055_(pos);
        // Air can't be marked, and neither can any block holding fluid, waterlogged ones included,
        // since their fluid state isn't empty.
        if (state.m_60795_() || !state.m_60819_().m_76178_()) {
            return false;
        }

        // The position is made immutable because the record keeps it after the event that supplied
        // it.
        Mark mark = new Mark(player, level, pos.m_7949_(), face, state);
        UUID ownerUuid = player.m_20148_();
        Mark previous = MARKS.put(ownerUuid, mark);
        // A block mark replaces any earlier entity strike.
        player.getPersistentData().m_128473_("QueenLastStrike");
        // The active packet goes out only if level, position, face or state differ, so clicking
        // the same face again sends nothing.
        if (previous == null || previous.level != level || !previous.position.equals(pos)
                || previous.face != face || previous.state != state) {
            sync(mark, true);
        }
        return true;
    }

    /**
     * Looks up by the UUID of PooltoyIdentity.gameplayEntity(entity), and as a side effect removes
     * a stale mark and sends the inactive packet.
     */
    public static boolean hasMark(LivingEntity entity) {
        LivingEntity gameplayEntity = PooltoyIdentity.gameplayEntity(entity);
        Mark mark = MARKS.get(gameplayEntity.m_20148_());
        if (mark == null) {
            return false;
        }
        if (!valid(mark)) {
            clear(gameplayEntity);
            return false;
        }
        return true;
    }

    public static boolean detonate(LivingEntity entity) {
        LivingEntity gameplayEntity = PooltoyIdentity.gameplayEntity(entity);
        if (!hasMark(gameplayEntity)) {
            return false;
        }
        // The mark is removed before the blast so it can't fire twice.
        Mark mark = MARKS.remove(gameplayEntity.m_20148_());
        sync(mark, false);
        BombManager.detonateBlock(mark.level, mark.position, mark.face, gameplayEntity);
        return true;
    }

    public static void clear(LivingEntity entity) {
        Mark mark = MARKS.remove(PooltoyIdentity.gameplayEntity(entity).m_20148_());
        if (mark != null) sync(mark, false);
    }

    /**
     * The getPlayerByUUID check rejects a mark whose stored player object is no longer the one in
     * the level. The chunk check comes before getBlockState so the state is read only from a
     * loaded chunk.
     */
    private static boolean valid(Mark mark) {
        ServerPlayer owner = mark.owner;
        return !owner.m_213877_()
                && owner.m_6084_()
                && !owner.m_5833_()
                && owner.m_9236_() == mark.level
                && QueenPowers.isQueen(owner)
                && mark.level.m_46003_(owner.m_20148_()) == owner
                && mark.level.m_46805_(mark.position)
                && mark.level.m_8055_(mark.position) == mark.state;
    }

    private static void sync(Mark mark, boolean active) {
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> mark.owner),
                new ModNetwork.QueenBlockBombPacket(mark.level.m_46472_().m_135782_(), mark.position, active));
    }

    /**
     * Marks from another server instance are skipped, and removal goes through the iterator so the
     * loop stays valid.
     */
    public static void tick(MinecraftServer server) {
        Iterator<Mark> iterator = MARKS.values().iterator();
        while (iterator.hasNext()) {
            Mark mark = iterator.next();
            if (mark.level.m_7654_() != server) continue;
            if (!valid(mark)) {
                iterator.remove();
                sync(mark, false);
            }
        }
    }

    @SubscribeEvent
    public static void serverTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) tick(event.getServer());
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void touch(PlayerInteractEvent.RightClickBlock event) {
        // Only an empty main hand marks. At LOWEST priority this runs after other handlers and
        // only if none cancelled the event; a successful mark cancels it with SUCCESS so nothing
        // else handles the click.
        if (event.getHand() != InteractionHand.MAIN_HAND || !event.getItemStack().m_41619_()
                || !(event.getEntity() instanceof ServerPlayer player)) return;
        if (mark(player, event.getPos(), event.getFace())) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void hitBlock(PlayerInteractEvent.LeftClickBlock event) {
        // An empty-handed left click also marks, but the event isn't cancelled, so the normal hit
        // goes on.
        if (event.getItemStack().m_41619_() && event.getEntity() instanceof ServerPlayer player)
            mark(player, event.getPos(), event.getFace());
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) { clear(event.getEntity()); }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { clear(event.getEntity()); }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) { clear(event.getEntity()); }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void breakBlock(BlockEvent.BreakEvent event) {
        // Drops every mark at the broken position in that level, whatever its owner.
        Iterator<Mark> iterator = MARKS.values().iterator();
        while (iterator.hasNext()) {
            Mark mark = iterator.next();
            if (mark.level == event.getLevel() && mark.position.equals(event.getPos())) {
                iterator.remove();
                sync(mark, false);
            }
        }
    }

    /**
     * Marks in an unloading level are dropped without sending a packet.
     */
    @SubscribeEvent
    public static void unload(LevelEvent.Unload event) { MARKS.values().removeIf(mark -> mark.level == event.getLevel()); }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) { MARKS.clear(); }
}
