/*
 * Turns the Exp6 entity into a pooltoy variant that cannot transfur others and carries its own
 * spring and max-health state. setAttributes records the value derived by
 * ExpandedPooltoyBehavior.attributes, and m_7378_ reapplies it after the parent reads saved data.
 * Each variantTick first works out a one-tick spring value from pose changes. It then runs the
 * parent tick and the shared ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.Exp6Entity;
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

public class AddonPooltoyExp6 extends Exp6Entity implements ExpandedPooltoy {
    /**
     * The factor the renderers scale by.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyExp6(EntityType<? extends AddonPooltoyExp6> type, Level level) {
        // The raw cast lets this subtype's entity type pass to the parent constructor's parameter
        // type.
        super((EntityType) type, level);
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
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Remembered so m_7378_ can reapply it; it stays 0.0 until this runs.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Reapplied after super because the parent's read of the tag may set this attribute to
        // another value.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // Keeps the value set through m_21153_ from exceeding m_21233_; a value already below
        // m_21233_ is unchanged.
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
        Pose currentPose = this.m_20089_();
        // Nonzero only on the tick the pose changes: standing to crouching gives -0.7, crouching
        // to standing gives 0.7, and any other pair gives 0.0.
        pooltoySpring = (pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7F : (pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F);
        pooltoyLastPose = currentPose;
        // The spring and last pose are updated first, so getVerticalSpringOffset returns this
        // tick's value during both calls below.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
