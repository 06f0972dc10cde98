// Stand-in for Minecraft 1.20.1: Player, only the members this mod uses.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    private final GameProfile gameProfile;
    private Pose forcedPose;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = gameProfile;
        this.m_20084_(gameProfile.getId());
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yRot, 0.0F);
        this.f_36095_ = new InventoryMenu(this.inventory, !level.f_46443_, this);
        this.f_36096_ = this.f_36095_;
    }

    // ---- save data and synched data ----

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    /**
     * Reading and saving only call the parent. Minecraft's Player also stores the inventory,
     * abilities and ender chest, and this stub does not.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        inventory.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // ---- identity and state ----

    public GameProfile m_36316_() {
        return gameProfile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(gameProfile.getName());
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public PlayerEnderChestContainer m_36327_() {
        return enderChestInventory;
    }

    /**
     * This is fixed at false here, as is the spectator check below, so getBlockReach always gives
     * 4.5.
     */
    public boolean m_7500_() {
        return false;
    }

    @Override
    public boolean m_5833_() {
        return false;
    }

    public boolean m_7578_() {
        return false;
    }

    /**
     * This is always true here, with no team check, unlike Minecraft.
     */
    public boolean m_7099_(Player other) {
        return true;
    }

    public double getBlockReach() {
        return m_7500_() ? 5.0 : 4.5;
    }

    public void setForcedPose(Pose pose) {
        this.forcedPose = pose;
    }

    /**
     * This only applies a forced pose. Minecraft also picks crouching, swimming, sleeping or fall
     * flying from the player's state.
     */
    public void m_36321_() {
        if (forcedPose != null) m_20124_(forcedPose);
    }

    // ---- size, eyes, movement ----

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Only crouching changes size and eye height here. Minecraft also shrinks the player for
        // sleeping, swimming and fall flying.
        return pose == Pose.CROUCHING ? EntityDimensions.m_20395_(0.6F, 1.5F) : EntityDimensions.m_20395_(0.6F, 1.8F);
    }

    public float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) {
        return pose == Pose.CROUCHING ? 1.27F : 1.62F;
    }

    @Override
    protected float getEyeHeight(Pose pose, EntityDimensions dimensions) {
        return getStandingEyeHeight(pose, dimensions);
    }

    @Override
    public void travel(Vec3 input) {
        super.travel(input);
    }

    // ---- items ----

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.offhand.set(0, stack);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.f_35975_.get(slot.m_20749_());
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.f_35975_.set(slot.m_20749_(), stack);
    }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        return drop(stack, false, includeThrowerName);
    }

    /**
     * Both flags are ignored, and the item gets no motion, pickup delay or thrower, unlike
     * Minecraft's Player.
     */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }

    public OptionalInt m_5893_(MenuProvider provider) {
        return OptionalInt.empty();
    }

    public void m_6915_() {
        this.f_36096_ = this.f_36095_;
    }

    // ---- recipes and messages ----

    public int m_7281_(Collection<Recipe<?>> recipes) {
        return 0;
    }

    public int m_7279_(Collection<Recipe<?>> recipes) {
        return 0;
    }

    public void m_36246_(Stat<?> stat) {
    }

    public void m_5661_(Component message, boolean actionBar) {
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
