// Stand-in for Minecraft 1.20.1: LivingEntity, only the members this mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    protected boolean f_20890_;

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private float health;
    private float absorption;
    private LivingEntity lastHurtByMob;
    private boolean jumping;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(defaultAttributes(type));
        this.health = m_21233_();
    }

    // The attributes registered for the type (EntityAttributeCreationEvent), else a plain set.
    private static AttributeSupplier defaultAttributes(EntityType<?> type) {
        AttributeSupplier registered = net.minecraftforge.fml.loading.FMLLoader.ATTRIBUTES.get(type);
        if (registered != null) return registered;
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_).add(Attributes.f_22284_).m_22265_();
    }

    /** Forge posts LivingTickEvent first; a canceled event skips the tick. */
    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        aiStep();
        if (!m_9236_().f_46443_) detectEquipmentUpdates();
    }

    /** Each server tick a changed equipment slot posts LivingEquipmentChangeEvent with the old and new stack. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack from = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack to = m_6844_(slot);
            if (from.m_41613_() == to.m_41613_() && ItemStack.m_150942_(from, to)) continue;
            lastEquipment.put(slot, to.m_41777_());
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
        }
    }

    /** Living entities can be hit (by projectiles, picks) while they are in the world. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    // ---- health and damage ----

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_6103_() {
        return absorption;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Forge's hook: LivingAttackEvent first, a canceled attack does nothing.
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingAttackEvent(this, source, amount))) return false;
        // Unlike the game, there is no hurt cooldown and no client-side check here, so every call
        // that gets this far deals its full amount.
        if (m_6673_(source) || f_20890_ || health <= 0.0F) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        m_6475_(source, amount);
        if (health <= 0.0F) m_6667_(source);
        return true;
    }

    /**
     * The game posts LivingHurtEvent first, applies armor and effects, then gives
     * LivingDamageEvent the amount left after absorption; this stub passes the raw amount and
     * ignores changes to it.
     */
    protected void m_6475_(DamageSource source, float amount) {
        // Forge's hook: LivingDamageEvent with the amount about to be dealt; a canceled event deals nothing.
        if (MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDamageEvent(this, source, amount))) return;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        m_21153_(health - (amount - absorbed));
    }

    public void m_6667_(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source)) return;
        if (m_213877_() || f_20890_) return;
        // Only the flag is set here; the game also drops loot, credits the killer and tells
        // clients.
        f_20890_ = true;
    }

    public LivingEntity m_21232_() {
        return lastHurtByMob;
    }

    public void m_147240_(double strength, double x, double z) {
        // The game first posts Forge's LivingKnockBackEvent, which may cancel or change the push;
        // this stub skips it.
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0) return;
        this.f_19864_ = true;
        Vec3 motion = m_20184_();
        Vec3 push = new Vec3(x, 0.0, z).m_82541_().m_82490_(strength);
        m_20334_(motion.f_82479_ / 2.0 - push.f_82479_,
                m_20096_() ? Math.min(0.4, motion.f_82480_ / 2.0 + strength) : motion.f_82480_,
                motion.f_82481_ / 2.0 - push.f_82481_);
    }

    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = new Vec3(m_20185_(), m_20188_(), m_20189_());
        Vec3 to = new Vec3(other.m_20185_(), other.m_20188_(), other.m_20189_());
        if (to.m_82554_(from) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
                .m_6662_() == HitResult.Type.MISS;
    }

    // ---- attributes ----

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22146_(attribute).getValue();
    }

    public double m_21172_(Attribute attribute) {
        return attributes.m_22146_(attribute).m_22115_();
    }

    // ---- effects ----

    public boolean m_7292_(MobEffectInstance effect) {
        // Unlike the game, an effect always replaces one of the same kind and is never refused, so
        // this always returns true.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean removeEffect(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean m_21219_() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    // ---- equipment ----

    public ItemStack m_6844_(EquipmentSlot slot) {
        return armor.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        armor.put(slot, stack);
    }

    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> list = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) list.add(m_6844_(slot));
        return list;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public HumanoidArm m_5737_() {
        // Always RIGHT here, whereas the game's mobs can be left-handed.
        return HumanoidArm.RIGHT;
    }

    public void m_6674_(InteractionHand hand) {
        m_21011_(hand, false);
    }

    /**
     * Empty here; the game starts the arm-swing animation and tells clients.
     */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
    }

    public void m_6672_(InteractionHand hand) {
    }

    public void m_21190_(InteractionHand hand) {
    }

    // ---- kind and state ----

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public boolean m_6040_() {
        return false;
    }

    public boolean m_6147_() {
        return false;
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_5803_() {
        return false;
    }

    /** The movement input (strafe, up, forward) that aiStep hands to travel each tick. */
    public float xxa;
    public float yya;
    public float zza;

    protected void aiStep() {
        travel(new Vec3(xxa, yya, zza));
    }

    /**
     * Empty here; the game's travel applies the input, gravity and friction and moves the entity,
     * so aiStep moves nothing in this stub.
     */
    public void travel(Vec3 input) {
    }

    public void m_6862_(boolean jumping) {
        this.jumping = jumping;
    }

    public float getEyeHeightAccess(Pose pose, EntityDimensions dimensions) {
        return getEyeHeight(pose, dimensions);
    }
}
