/*
 * Pooltoy variant of the white latex female wolf. It cannot transfur and delegates color and
 * per-tick behavior to ExpandedPooltoyBehavior. setAttributes captures a health value that m_7378_
 * later reapplies and clamps against. variantTick derives a one-tick spring value from the
 * previous and current pose, stores the pose for the next tick, then calls the parent tick and
 * then the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteWolfFemaleAlt extends net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfFemale implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;
    /**
     * Remembers the pose seen by the previous variantTick; it starts at STANDING.
     */
    private net.minecraft.world.entity.Pose pooltoyLastPose = net.minecraft.world.entity.Pose.STANDING;
    private float pooltoySpring;
    /**
     * Written only by setAttributes and read only by m_7378_; it is 0.0 before setAttributes.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyWhiteWolfFemaleAlt(EntityType<? extends BasePooltoyWhiteWolfFemaleAlt> type, Level level) {
        super(type, level);
    }

    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributeMap) {
        super.setAttributes(attributeMap);
        // The parent fills the map first; ExpandedPooltoyBehavior.attributes then supplies the
        // value kept for m_7378_.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Ordered after super.m_7378_ so the kept value is the one left on Attributes.f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes min(m_21223_(), m_21233_()) to m_21153_. A current 25 against 18 passes 18, and
        // 10 against 18 passes 10.
        this.m_21153_(java.lang.Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Value from the most recent variantTick; nonzero only on a standing/crouching switch.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        net.minecraft.world.entity.Pose pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring = this.pooltoyLastPose == net.minecraft.world.entity.Pose.STANDING && pose == net.minecraft.world.entity.Pose.CROUCHING ? -0.7f : (this.pooltoyLastPose == net.minecraft.world.entity.Pose.CROUCHING && pose == net.minecraft.world.entity.Pose.STANDING ? 0.7f : 0.0f);
        // Has to come after the comparison, otherwise both sides would hold the current pose and
        // no bounce would ever register.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Runs after the parent tick so shared pooltoy logic sees the finished state for this
        // tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
