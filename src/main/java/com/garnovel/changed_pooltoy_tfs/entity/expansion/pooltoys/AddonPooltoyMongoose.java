/*
 * Builds a mongoose entity that behaves like its parent, with four changes: it returns
 * TransfurMode.NONE, it sends transfur colour and per-tick work through ExpandedPooltoyBehavior,
 * it fixes one attribute to a stored number, and it keeps a one-tick spring value on pose changes.
 * setAttributes records the number from ExpandedPooltoyBehavior.attributes. m_7378_ then writes it
 * onto the Attributes.f_22276_ instance, so setAttributes must run before m_7378_, or 0.0 is
 * written.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.MongooseEntity;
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

public class AddonPooltoyMongoose extends MongooseEntity implements ExpandedPooltoy {
    /**
     * The mongoose renderer reads this as the base factor on each axis.
     */
    public static final float SCALE = 1.3F;

    /**
     * The STANDING start means a mongoose that crouches on its first tick gets the -0.7 impulse.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes assigns it.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyMongoose(EntityType<? extends AddonPooltoyMongoose> type, Level level) {
        // The raw cast lets the subtype-bounded type be passed to the superclass constructor,
        // which is typed for MongooseEntity.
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
        // Taken after super.setAttributes, so the parent's changes to the map are in place when it
        // is read.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so this value is the one the attribute instance is left with.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, so the value passed never
        // exceeds m_21233_() right after the reset.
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
        // A nonzero value lasts one tick. CROUCHING then STANDING gives 0.7 once, and a second
        // STANDING tick gives 0. Changes between any other poses give 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Recorded after the check, so the next tick compares against it.
        this.pooltoyLastPose = pose;
        // The spring value for this tick is set before the superclass tick and the shared pooltoy
        // tick run.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
