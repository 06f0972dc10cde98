/*
 * Builds a male organic snow leopard entity that keeps its parent's behaviour, except that
 * transfur mode is NONE and transfur colour and per-tick work go to ExpandedPooltoyBehavior.
 * setAttributes stores a number from ExpandedPooltoyBehavior.attributes, and m_7378_ writes it
 * onto the Attributes.f_22276_ instance, so setAttributes must run first or the value is 0.0. A
 * spring field receives -0.7 or 0.7 for one tick when the pose switches between STANDING and
 * CROUCHING, before the superclass tick and the shared pooltoy tick run.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.SnowLeopardMaleOrganicEntity;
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

public class AddonPooltoyOrganicSnowLeopardMale extends SnowLeopardMaleOrganicEntity implements ExpandedPooltoy {
    /**
     * Public base factor; nothing in this class reads it.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starting at STANDING makes a first tick spent crouching count as a STANDING to CROUCHING
     * change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes has run.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyOrganicSnowLeopardMale(EntityType<? extends AddonPooltoyOrganicSnowLeopardMale> type, Level level) {
        // The raw cast lets the subtype-bounded type be passed to the superclass constructor,
        // which is typed for the male organic parent.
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
        // Read after super.setAttributes, so ExpandedPooltoyBehavior sees the map as the parent
        // left it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Written after super.m_7378_, so the stored number overrides whatever the superclass call
        // set on this attribute instance.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, so the value passed cannot
        // be above m_21233_() straight after the reset.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        // Bounce down when crouching, up when standing back up
        Pose pose = this.m_20089_();
        // Gives a one-tick impulse: CROUCHING then STANDING gives 0.7 on that tick and 0
        // afterwards. A change to or from any other pose gives 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Updated after the comparison, ready for the next tick's check.
        this.pooltoyLastPose = pose;
        // The spring value is already current when the superclass tick and
        // ExpandedPooltoyBehavior.tick run.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
