/*
 * Makes a pooltoy variant of Exp1FemaleEntity that always reports TransfurMode.NONE and takes its
 * max health and transfur colour from ExpandedPooltoyBehavior. setAttributes keeps the helper's
 * health value in a field. m_7378_ writes that value back after the parent has read the tag, then
 * clamps against it. variantTick sets a one-tick vertical spring from pose changes before the
 * parent and helper ticks run, and getVerticalSpringOffset reports it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.Exp1FemaleEntity;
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

public class AddonPooltoyExp1Female extends Exp1FemaleEntity implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;

    public AddonPooltoyExp1Female(EntityType<? extends AddonPooltoyExp1Female> type, Level level) {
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
        // pooltoyMaxHealth stays 0.0 until this runs, and m_7378_ later writes it back to the
        // f_22276_ attribute.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Clamping after the attribute is reset keeps the value at or below m_21233_(). For
        // example, 30 against 20 gives 20.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    @Override
    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // The spring is non-zero only on the tick the pose changes: STANDING to CROUCHING gives
        // -0.7, CROUCHING to STANDING gives 0.7. Anything else, including no change, gives 0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }

    /**
     * Starts as STANDING, so an entity already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;

    private double pooltoyMaxHealth;
}
