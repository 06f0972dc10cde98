/*
 * Pooltoy form of LatexSquidDogMale whose transfur mode is TransfurMode.NONE and which hands
 * attribute setup, transfur colour and the per-tick pooltoy logic to ExpandedPooltoyBehavior. The
 * value returned by ExpandedPooltoyBehavior.attributes is kept in a field and applied again after
 * m_7378_ reads a tag. variantTick turns a switch between standing and crouching into a spring
 * offset that lasts one tick, read through getVerticalSpringOffset.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_squid_dog_male extends LatexSquidDogMale implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Pose seen on the previous variantTick. Because it starts at STANDING, an entity that is
     * already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public pooltoy_squid_dog_male(EntityType<? extends pooltoy_squid_dog_male> type, Level level) {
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
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // If setAttributes has not run before m_7378_, this field stays 0.0, and 0.0 is the value
        // m_7378_ applies.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, reading both after the
        // attribute reset above.
        m_21153_(Math.min(m_21223_(), m_21233_()));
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
        // Springy bounce when switching between standing and crouching
        Pose currentPose = m_20089_();
        // Nonzero only on the tick of a change. STANDING then CROUCHING gives -0.7, the reverse
        // gives 0.7, and the next tick with the same pose sets it back to 0.0. Any other pair of
        // poses also gives 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING
                ? -0.7F
                : pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
