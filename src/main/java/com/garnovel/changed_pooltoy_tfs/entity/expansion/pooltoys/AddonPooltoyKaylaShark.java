/*
 * Gives the parent entity pooltoy behaviour: transfur mode NONE, transfur color and per-tick work
 * handed to ExpandedPooltoyBehavior, and a value cached from the attribute map that is reapplied
 * whenever m_7378_ reads a tag. variantTick turns changes between standing and crouching into a
 * spring impulse that lasts one tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexKaylaSharkEntity;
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

public class AddonPooltoyKaylaShark extends LatexKaylaSharkEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so an entity that is already crouching on its first tick gets the -0.7F
     * impulse at once.
     */
    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes stores the result of ExpandedPooltoyBehavior.attributes, so
     * setAttributes has to run before m_7378_.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyKaylaShark(EntityType<? extends AddonPooltoyKaylaShark> type, Level level) {
        super(type, level);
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
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    /**
     * super runs first, so the cached value is written after everything the superclass sets. The
     * m_21153_ call then lowers m_21223_() to m_21233_() only when it is larger.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    /**
     * Trace: standing then crouching gives -0.7F, and a second crouching tick gives 0.0F.
     * Crouching back to standing gives 0.7F, and any other pair of poses gives 0.0F.
     */
    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
