/*
 * Makes the PureWhiteLatexCerberus entity behave as a pooltoy. It never transfurs
 * (TransfurMode.NONE) and defers transfur colour and extra ticking to ExpandedPooltoyBehavior. It
 * caches the max health derived whenever attributes are set and puts it back after m_7378_.
 * variantTick compares the current pose with the previous one to emit a one-tick vertical spring
 * value for getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexCerberus;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyPureWhiteCerberus extends PureWhiteLatexCerberus implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds the last ExpandedPooltoyBehavior.attributes result; stays 0.0 until setAttributes has
     * been called.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyPureWhiteCerberus(EntityType<? extends BasePooltoyPureWhiteCerberus> type, Level level) {
        super(type, level);
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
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
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Placed after super.m_7378_, so pooltoyMaxHealth overrides whatever value super left on
        // the f_22276_ attribute.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Hands m_21153_ the minimum of m_21223_() and m_21233_(); for example, 30 and 20 give 20,
        // so the value stays within the reapplied limit.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = m_20089_();
        // Example: last pose STANDING and now CROUCHING gives -0.7; the reverse gives 0.7; two
        // equal poses, or any other pose, give 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        pooltoyLastPose = pose;
        // The spring is updated before super.variantTick and ExpandedPooltoyBehavior.tick, so
        // either one sees this tick's value if it reads getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
