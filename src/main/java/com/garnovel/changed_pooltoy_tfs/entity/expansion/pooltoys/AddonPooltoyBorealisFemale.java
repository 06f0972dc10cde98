/*
 * Turns BorealisFemaleEntity into a pooltoy variant. Its transfur mode is NONE, m_6040_ and
 * m_6336_ return fixed values, and ExpandedPooltoyBehavior handles its colour, attribute limit and
 * extra tick step. setAttributes keeps a value that m_7378_ writes back after the parent's tag
 * read. variantTick turns a crouch or stand change into a spring value that lasts one tick and is
 * returned by getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.BorealisFemaleEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class AddonPooltoyBorealisFemale extends BorealisFemaleEntity implements ExpandedPooltoy {
    /**
     * The same 1.3 factor that the Borealis female renderer hard-codes.
     */
    public static final float SCALE = 1.3F;
    /**
     * Starts as STANDING, so the first tick's pose is compared against standing.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Set only in setAttributes and still 0.0 before that runs; m_7378_ applies it as it stands.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBorealisFemale(EntityType<? extends AddonPooltoyBorealisFemale> type, Level level) {
        // The raw cast makes the narrower type parameter acceptable to the parent constructor.
        super((EntityType) type, level);
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Ordered after super.m_7378_, so the base value from setAttributes replaces anything
        // loaded from the tag.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Caps the value from m_21223_ at m_21233_, so a restored value cannot exceed the limit
        // just applied.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    @Override
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        // Example: STANDING to CROUCHING gives -0.7, CROUCHING to STANDING gives 0.7, and any
        // other pair gives 0, so each impulse holds for one tick only.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Stored before the parent tick, so code inside super.variantTick sees the updated last
        // pose.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Shared pooltoy logic runs after the parent tick has finished.
        ExpandedPooltoyBehavior.tick(this);
    }
}
