/*
 * Makes a pool-toy form of the latex pink yuin dragon that reports TransfurMode.NONE and delegates
 * transfur color, attribute setup and per-tick work to ExpandedPooltoyBehavior. setAttributes
 * stores a number computed from the attribute map, and m_7378_ pushes it back into f_22276_ once
 * the parent has loaded its NBT. The pose seen on each variantTick is kept for the next one, so a
 * switch between standing and crouching yields a spring offset for exactly one tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexPinkYuinDragon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_pink_yuin_dragon extends LatexPinkYuinDragon implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs; m_7378_ applies whatever it holds at that moment.
     */
    private double pooltoyMaxHealth;

    public pooltoy_pink_yuin_dragon(EntityType<? extends pooltoy_pink_yuin_dragon> type, Level level) {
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Placed after super so the stored value overrides what the parent read from the tag for
        // f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
        Pose pose = this.m_20089_();
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
