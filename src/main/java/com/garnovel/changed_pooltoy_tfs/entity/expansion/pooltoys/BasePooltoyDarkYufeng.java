/*
 * Gives DarkLatexYufeng a pooltoy form in which transfur is switched off via TransfurMode.NONE,
 * while transfur colour, the max-health figure and additional per-tick behaviour are taken from
 * ExpandedPooltoyBehavior. pooltoyMaxHealth links setAttributes, which fills it, to m_7378_, which
 * pushes it onto f_22276_; before setAttributes runs, it holds 0.0. variantTick stores a short
 * spring value for getVerticalSpringOffset whenever the pose switches between standing and
 * crouching.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.DarkLatexYufeng;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyDarkYufeng extends DarkLatexYufeng implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyDarkYufeng(EntityType<? extends BasePooltoyDarkYufeng> type, Level level) {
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
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_ returns, so this cached value is written last; the next line
        // passes m_21153_ whichever of m_21223_ and m_21233_ is smaller.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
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
        final Pose pose = this.m_20089_();
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Saving the pose after computing the spring is what makes the next tick compare against
        // this one; with no change, the spring falls back to 0.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
