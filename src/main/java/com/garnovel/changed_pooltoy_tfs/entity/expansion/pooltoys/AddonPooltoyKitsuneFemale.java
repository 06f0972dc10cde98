/*
 * Turns the parent entity into a pooltoy variant. It reports TransfurMode.NONE, routes transfur
 * color and each tick through ExpandedPooltoyBehavior, and caches a value from the attribute map
 * that m_7378_ reapplies after reading a tag. variantTick turns stand and crouch transitions into
 * a spring impulse that lasts one tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexKitsuneFemaleEntity;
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

public class AddonPooltoyKitsuneFemale extends LatexKitsuneFemaleEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Initialised to STANDING, so crouching on the very first tick already counts as a transition
     * and gives -0.7F.
     */
    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes fills it from ExpandedPooltoyBehavior.attributes, so
     * setAttributes must come before m_7378_.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyKitsuneFemale(EntityType<? extends AddonPooltoyKitsuneFemale> type, Level level) {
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
     * The superclass reads the tag first, so the cached value is applied last. m_21223_() is then
     * cut down to m_21233_() if it exceeds it, and left alone otherwise.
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
     * Example: STANDING to CROUCHING gives -0.7F, a repeated CROUCHING gives 0.0F, and CROUCHING
     * to STANDING gives 0.7F. Every other combination gives 0.0F.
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
