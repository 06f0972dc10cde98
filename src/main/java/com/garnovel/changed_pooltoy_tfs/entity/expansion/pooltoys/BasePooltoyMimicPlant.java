/*
 * Turns the LatexMimicPlant entity into a pooltoy. It reports TransfurMode.NONE and hands transfur
 * colour and per-tick extras to ExpandedPooltoyBehavior. It keeps the max-health value derived in
 * setAttributes so that m_7378_ can apply it again. Each variantTick also turns a switch between
 * standing and crouching into a one-tick spring value, read through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyMimicPlant extends LatexMimicPlant implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Starts as STANDING, so an entity whose first tick is already crouching still gets the -0.7
     * pulse.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs; after that it holds whatever
     * ExpandedPooltoyBehavior.attributes returned for the latest map.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyMimicPlant(EntityType<? extends BasePooltoyMimicPlant> type, Level level) {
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
        // Runs after super.m_7378_, so pooltoyMaxHealth is the value left on the f_22276_
        // attribute, whatever super set from the tag.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, so the value set never
        // exceeds m_21233_() after the attribute change.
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
        // Only a change between the two poses gives a value: STANDING to CROUCHING yields -0.7,
        // CROUCHING to STANDING yields 0.7, and any other pair, including holding a pose, yields
        // 0.0, so each pulse lasts a single tick.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
