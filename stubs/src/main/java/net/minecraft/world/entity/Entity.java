// Stand-in for Minecraft 1.20.1: Entity, only the members this mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public boolean f_19794_;
    public boolean f_19862_;
    public boolean f_19864_;
    public float f_19789_;
    public float f_19859_;
    public float f_19860_;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private EntityDimensions dimensions;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private Pose pose = Pose.STANDING;
    private float eyeHeight;
    private RemovalReason removalReason;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean swimming;
    private boolean noGravity;
    private boolean invisible;
    private boolean invulnerable;
    private boolean inWater;
    private double waterHeight;
    private int airSupply = 300;
    private float maxUpStep;
    private CompoundTag persistentData;
    private boolean addedToWorld;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private final RandomSource random = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type != null ? type.m_20680_() : EntityDimensions.m_20395_(0.6F, 1.8F);
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        this.m_6034_(0.0, 0.0, 0.0);
        this.eyeHeight = getEyeHeight(Pose.STANDING, this.dimensions);
    }

    // ---- synched data and saving ----

    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public boolean isAddedToWorld() {
        return addedToWorld;
    }

    public void onAddedToWorld() {
        this.addedToWorld = true;
    }

    public void onRemovedFromWorld() {
        this.addedToWorld = false;
    }

    // ---- identity ----

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level == null ? null : level.m_7654_();
    }

    public int m_19879_() {
        return id;
    }

    /** A client's copy of an entity takes the id the server gave it. */
    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public Component m_7755_() {
        // A literal type id here; Minecraft gives a translatable type name, and its display name
        // adds team style and custom name.
        return Component.m_237113_(type == null ? "entity" : String.valueOf(type));
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public RandomSource m_217043_() {
        return random;
    }

    public DamageSources m_269291_() {
        // Builds a new set on each call, where Minecraft returns the level's shared one.
        return new DamageSources(level.m_9598_());
    }

    // ---- life cycle ----

    public void m_8119_() {
        this.baseTick();
    }

    public void baseTick() {
        this.f_19859_ = this.yRot;
        this.f_19860_ = this.xRot;
        this.f_19797_++;
        updateInWaterState();
    }

    /**
     * Each tick the entity measures the water its box reaches: the height of the highest water
     * surface above its feet (a water block's surface is 8/9 up, or its top under more water).
     */
    protected void updateInWaterState() {
        double height = 0.0;
        if (level != null) {
            AABB box = bb.m_82400_(-0.001);
            for (int x = (int) Math.floor(box.f_82288_); x <= (int) Math.floor(box.f_82291_); x++)
                for (int y = (int) Math.floor(box.f_82289_); y <= (int) Math.floor(box.f_82292_); y++)
                    for (int z = (int) Math.floor(box.f_82290_); z <= (int) Math.floor(box.f_82293_); z++) {
                        // Any fluid counts, lava too, and no flow pushes the entity, unlike
                        // Minecraft, which measures water and lava apart.
                        if (level.m_8055_(new BlockPos(x, y, z)).m_60819_().m_76178_()) continue;
                        boolean covered = !level.m_8055_(new BlockPos(x, y + 1, z)).m_60819_().m_76178_();
                        double surface = y + (covered ? 1.0 : 8.0 / 9.0);
                        if (surface >= box.f_82289_) height = Math.max(height, surface - box.f_82289_);
                    }
        }
        this.waterHeight = height;
        this.inWater = height > 0.0;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public RemovalReason m_146911_() {
        return removalReason;
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        m_20153_();
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void m_146870_() {
        remove(RemovalReason.DISCARDED);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_20147_() {
        return invulnerable;
    }

    public boolean m_6673_(DamageSource source) {
        // Ignores the source; in Minecraft, sources tagged to bypass invulnerability, and creative
        // players, still get through.
        return m_213877_() || invulnerable;
    }

    public void m_6457_(ServerPlayer player) {
    }

    public void m_6452_(ServerPlayer player) {
    }

    /**
     * Only resets fall distance; Minecraft also stores the motion multiplier to slow the next
     * move.
     */
    public void m_7601_(BlockState state, Vec3 motionMultiplier) {
        this.f_19789_ = 0.0F;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_7307_(Entity other) {
        return false;
    }

    public boolean m_6087_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public void m_7334_(Entity other) {
        // Skips only a direct rider pair and checks neither pushability nor no-physics, unlike
        // Minecraft, which skips entities sharing a root vehicle.
        if (this.m_20363_(other) || other.m_20363_(this)) return;
        double dx = other.m_20185_() - this.m_20185_();
        double dz = other.m_20189_() - this.m_20189_();
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max < 0.01) return;
        double len = Math.sqrt(max);
        dx = dx / len * Math.min(1.0, 1.0 / len) * 0.05;
        dz = dz / len * Math.min(1.0, 1.0 / len) * 0.05;
        if (!this.m_20160_()) this.m_20256_(this.deltaMovement.m_82520_(-dx, 0.0, -dz));
        if (!other.m_20160_()) other.m_20256_(other.deltaMovement.m_82520_(dx, 0.0, dz));
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level == null || level.f_46443_) return null;
        // No pickup delay is set and Forge drop capture is bypassed, unlike Minecraft with Forge.
        ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
        level.m_7967_(item);
        return item;
    }

    public ItemEntity m_19998_(ItemLike item) {
        return m_19983_(new ItemStack(item.m_5456_()));
    }

    /**
     * Null here, where Minecraft's Entity leaves this abstract for each subclass.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    // ---- position and motion ----

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public double m_20188_() {
        return position.f_82480_ + m_20192_();
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    /**
     * Ignores partialTick; Minecraft interpolates from the previous tick's position, as its eye
     * and view variants do too.
     */
    public Vec3 m_20318_(float partialTick) {
        return position;
    }

    public Vec3 m_20299_(float partialTick) {
        return m_146892_();
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
    }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = dimensions.m_20384_(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        m_146922_(yRot);
        m_146926_(xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_6478_(MoverType type, Vec3 movement) {
        // Adds the movement with no collision, step-up or ground update, unlike Minecraft.
        m_6034_(m_20185_() + movement.f_82479_, m_20186_() + movement.f_82480_, m_20189_() + movement.f_82481_);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void turn(double yawDelta, double pitchDelta) {
        m_146926_(m_146909_() + (float) pitchDelta * 0.15F);
        m_146922_(m_146908_() + (float) yawDelta * 0.15F);
        m_146926_(Math.max(-90.0F, Math.min(90.0F, m_146909_())));
        this.f_19860_ += (float) pitchDelta * 0.15F;
        this.f_19859_ += (float) yawDelta * 0.15F;
        this.f_19860_ = Math.max(-90.0F, Math.min(90.0F, this.f_19860_));
    }

    public Vec3 m_20154_() {
        return m_20252_(1.0F);
    }

    public Vec3 m_20252_(float partialTick) {
        return Vec3.m_82498_(m_146909_(), m_146908_());
    }

    public HitResult m_19907_(double distance, float partialTick, boolean fluids) {
        Vec3 eye = m_146892_();
        Vec3 end = eye.m_82549_(m_20252_(partialTick).m_82490_(distance));
        return level.m_45547_(new ClipContext(eye, end, ClipContext.Block.OUTLINE,
                fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    public double m_20238_(Vec3 pos) {
        return position.m_82557_(pos);
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void m_183634_() {
        this.f_19789_ = 0.0F;
    }

    public boolean m_20069_() {
        return inWater;
    }

    public boolean m_20072_() {
        return inWater;
    }

    public double m_204036_(TagKey<?> fluid) {
        return net.minecraft.tags.FluidTags.f_13131_.equals(fluid) ? waterHeight : 0.0;
    }

    public int m_20146_() {
        return airSupply;
    }

    public int m_6062_() {
        return 300;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_274367_(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    // ---- flags ----

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6047_() {
        return pose == Pose.CROUCHING;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void m_20282_(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean m_20145_() {
        return invisible;
    }

    // ---- size and pose ----

    public Pose m_20089_() {
        return pose;
    }

    /** A new pose refreshes the dimensions, as the synched pose does in the game. */
    public void m_20124_(Pose pose) {
        if (this.pose == pose) return;
        this.pose = pose;
        m_6210_();
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type != null ? type.m_20680_() : dimensions;
    }

    /** Forge posts EntityEvent.Size with the pose's dimensions and eye height; the entity takes the event's. */
    public void m_6210_() {
        EntityDimensions size = m_6972_(m_20089_());
        EntityEvent.Size event = new EntityEvent.Size(this, size, getEyeHeight(m_20089_(), size));
        MinecraftForge.EVENT_BUS.post(event);
        this.dimensions = event.getNewSize();
        this.eyeHeight = event.getNewEyeHeight();
        this.bb = dimensions.m_20393_(position);
    }

    public boolean canEnterPose(Pose pose) {
        return true;
    }

    public AABB m_20191_() {
        return bb;
    }

    public float m_20205_() {
        return dimensions.f_20377_;
    }

    public float m_20206_() {
        return dimensions.f_20378_;
    }

    public float m_6143_() {
        return 0.0F;
    }

    public float m_20192_() {
        return eyeHeight;
    }

    protected float getEyeHeight(Pose pose, EntityDimensions dimensions) {
        return dimensions.f_20378_ * 0.85F;
    }

    // ---- passengers ----

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20363_(Entity passenger) {
        return passengers.contains(passenger);
    }

    public boolean m_20365_(Entity other) {
        // Compares direct vehicles only; Minecraft compares root vehicles.
        return vehicle != null && vehicle == other.vehicle;
    }

    public double m_6049_() {
        return 0.0;
    }

    public Entity m_146895_() {
        return null;
    }

    public Stream<Entity> m_20199_() {
        return Stream.concat(Stream.of(this), passengers.stream().flatMap(Entity::m_20199_));
    }

    public boolean m_7998_(Entity vehicle, boolean force) {
        // Refuses only self, null and the current vehicle; there is no cycle, canRide or capacity
        // check and no Forge mount event, unlike Minecraft.
        if (vehicle == this || vehicle == null || this.vehicle == vehicle) return false;
        if (this.vehicle != null) stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void m_20153_() {
        for (Entity passenger : List.copyOf(passengers)) passenger.stopRiding();
    }

    /** A passenger's tick: it ticks, then its vehicle places it. */
    public void rideTick() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null) vehicle.positionRider(this);
    }

    public void positionRider(Entity passenger) {
        positionRider(passenger, Entity::m_6034_);
    }

    protected void positionRider(Entity passenger, MoveFunction move) {
        // Seats the rider at 0.75 of this entity's height, 1.35 for one 1.8 tall; Minecraft also
        // adds the rider's own offset.
        if (m_20363_(passenger)) move.m_20372_(passenger, m_20185_(), m_20186_() + m_20206_() * 0.75, m_20189_());
    }

    // ---- nested types ----

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    /**
     * Only two reasons, both destroying; Minecraft also has unload and dimension-change reasons
     * that do not destroy.
     */
    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean m_146965_() {
            return destroy;
        }
    }
}
