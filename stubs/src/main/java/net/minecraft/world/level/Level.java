// Stand-in for Minecraft 1.20.1: Level, only the members this mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Level implements LevelAccessor, LevelHeightAccessor {
    private static final ResourceKey<Registry<Level>> DIMENSION_REGISTRY = ResourceKey.m_135788_(new ResourceLocation("dimension"));
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION_REGISTRY, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final WorldBorder worldBorder = new WorldBorder();
    private final RecipeManager recipeManager = new RecipeManager();
    private RegistryAccess registryAccess = RegistryAccess.f_243945_;
    protected long gameTime;
    protected long dayTime;
    private int minBuildHeight = -64;
    private int height = 384;

    protected Level() {
        this(false, f_46428_);
    }

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Nullable
    public MinecraftServer m_7654_() {
        return null;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public void setRegistryAccess(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public WorldBorder m_6857_() {
        return worldBorder;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    /** One game tick: advances time, ticks each entity (a passenger through its vehicle) and drops removed ones. */
    public void tick() {
        gameTime++;
        // Day time always advances here; Minecraft's server level advances it only while the
        // daylight-cycle rule is on.
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) continue;
            if (entity.m_20159_()) entity.rideTick();
            else entity.m_8119_();
            // Blocks are touched after every tick, moved or not; Minecraft calls stepOn and
            // entityInside from the entity's move.
            if (!entity.m_213877_()) touchBlocks(entity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) removeEntity(entity);
        }
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }

    // Blocks

    public int m_141937_() {
        return minBuildHeight;
    }

    public int m_151558_() {
        return minBuildHeight + height;
    }

    public boolean m_151570_(BlockPos pos) {
        return pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_();
    }

    public boolean m_46805_(BlockPos pos) {
        // Any position within the build height counts as loaded; Minecraft also checks that its
        // chunk is loaded.
        return !m_151570_(pos);
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blockStates.get(pos);
        // Out-of-height positions read as plain air too; Minecraft returns void air there.
        return state == null ? Blocks.AIR.m_49966_() : state;
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        if (m_151570_(pos)) return false;
        BlockPos key = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        blockEntities.remove(key);
        if (state.m_60795_()) {
            blockStates.remove(key);
        } else {
            blockStates.put(key, state);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(key, state);
                if (blockEntity != null) setBlockEntity(blockEntity);
            }
        }
        return true;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always leaves air and ignores isMoving; Minecraft leaves the fluid's block, so a
        // waterlogged block becomes water.
        return setBlock(pos, Blocks.AIR.m_49966_());
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_46855_(AABB box) {
        // Always false; Minecraft checks the box for any fluid.
        return false;
    }

    public Iterable<VoxelShape> m_186434_(@Nullable Entity entity, AABB box) {
        List<VoxelShape> shapes = new ArrayList<>();
        forEachBlockIn(box, (pos, state) -> {
            List<AABB> moved = new ArrayList<>();
            for (AABB part : state.m_60812_(this, pos).m_83299_()) {
                AABB shifted = part.m_82338_(pos);
                if (shifted.m_82381_(box)) moved.add(shifted);
            }
            if (!moved.isEmpty()) shapes.add(new VoxelShape(moved));
        });
        return shapes;
    }

    /** Each non-air block whose cell the box overlaps. */
    private void forEachBlockIn(AABB box, java.util.function.BiConsumer<BlockPos, BlockState> action) {
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_);
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_);
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = m_8055_(pos);
                    if (!state.m_60795_()) action.accept(pos, state);
                }
            }
        }
    }

    public boolean m_45756_(@Nullable Entity entity, AABB box) {
        // Only block shapes count; Minecraft's noCollision also tests entity collision shapes and
        // the world border.
        return !m_186434_(entity, box).iterator().hasNext();
    }

    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.m_82546_(from);
        double length = delta.m_82553_();
        // Samples every tenth of a block instead of walking cells: a 2.35-block ray gives 24 steps
        // and 25 points, and may skip a corner.
        int steps = Math.max(1, (int) Math.ceil(length * 10.0));
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            BlockState state = m_8055_(pos);
            // Any non-air block stops it, whatever its shape or the context's modes; the hit is
            // the sample point, and the face is always UP.
            if (!state.m_60795_()) {
                return new BlockHitResult(point, Direction.UP, pos, false);
            }
        }
        BlockPos end = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
        return new BlockHitResult(to, Direction.UP, end, false) {
            @Override
            public HitResult.Type m_6662_() {
                return HitResult.Type.MISS;
            }
        };
    }

    // Entities

    /** The block under the entity's feet is stepped on; each block its box overlaps is entered. */
    protected void touchBlocks(Entity entity) {
        BlockPos below = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 0.2, entity.m_20189_());
        BlockState under = m_8055_(below);
        if (!under.m_60795_()) under.m_60734_().m_141947_(this, below, under, entity);
        // Cells the box only touches on a face count as entered; Minecraft narrows the box by
        // 1.0E-7 first.
        forEachBlockIn(entity.m_20191_(), (pos, state) -> state.m_60734_().m_7892_(state, this, pos, entity));
    }

    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity) || entity.m_213877_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false))) return false;
        entities.add(entity);
        entity.onAddedToWorld();
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
            entity.onRemovedFromWorld();
        }
    }

    /** The live entities of this level. */
    public List<Entity> getEntityList() {
        List<Entity> live = new ArrayList<>();
        for (Entity entity : entities) if (!entity.m_213877_()) live.add(entity);
        return live;
    }

    public List<? extends Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : getEntityList()) if (entity instanceof Player player) players.add(player);
        return players;
    }

    @Nullable
    public Player m_46003_(UUID uuid) {
        for (Player player : m_6907_()) if (uuid.equals(player.m_20148_())) return player;
        return null;
    }

    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : getEntityList()) {
            if (entity != except && entity.m_20191_().m_82381_(box) && predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : getEntityList()) {
            if (type.isInstance(entity) && entity.m_20191_().m_82381_(box)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) found.add(cast);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        double best = -1.0;
        T nearest = null;
        // Conditions and source are ignored, so every candidate is eligible; Minecraft filters
        // through the conditions.
        for (T candidate : candidates) {
            double dx = candidate.m_20185_() - x, dy = candidate.m_20186_() - y, dz = candidate.m_20189_() - z;
            double distance = dx * dx + dy * dy + dz * dz;
            if (best == -1.0 || distance < best) {
                best = distance;
                nearest = candidate;
            }
        }
        return nearest;
    }

    // Sounds (no playback)

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
