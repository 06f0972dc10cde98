/*
 * Makes PureWhiteLatexWolfPup a pooltoy entity. It has TransfurMode.NONE, takes transfur colour
 * and per-tick extras from ExpandedPooltoyBehavior, and stores the derived max health on
 * setAttributes so it can be reapplied after m_7378_. variantTick records pose changes between
 * standing and crouching as a one-tick spring value, exposed by getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyPureWhiteWolfPup extends PureWhiteLatexWolfPup implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Defaults to STANDING, so a pup that starts crouching still gets the -0.7 pulse on its first
     * tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes stores the ExpandedPooltoyBehavior.attributes result.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyPureWhiteWolfPup(EntityType<? extends BasePooltoyPureWhiteWolfPup> type, Level level) {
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
        // Comes after super.m_7378_, so pooltoyMaxHealth is the final value on the f_22276_
        // attribute.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Clamps by passing min(m_21223_(), m_21233_()) to m_21153_; for example, 18 and 12 yield
        // 12.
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
        // Only an edge between the two poses is nonzero: standing to crouching is -0.7, crouching
        // to standing is 0.7, and the next tick in the same pose resets it to 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        pooltoyLastPose = pose;
        // The spring is already set when super.variantTick and ExpandedPooltoyBehavior.tick run,
        // so both observe this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
