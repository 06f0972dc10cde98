/*
 * Makes a pooltoy version of the feral snep entity. It takes no part in transfur, gets its max
 * health from the shared pooltoy behavior, and records a short bounce when it moves between
 * standing and crouching. setAttributes stores a health value from ExpandedPooltoyBehavior, and
 * m_7378_ applies it again after the parent has read its tag. Each variantTick works out the pose
 * change first, then runs the parent tick, then ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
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

public class AddonPooltoySnepFeralForm extends LatexSnepEntity implements ExpandedPooltoy {
    /**
     * The renderer reads this as the base factor for all three axes before it adds the spring
     * squash.
     */
    public static final float SCALE = 1.3f;

    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoySnepFeralForm(EntityType<? extends AddonPooltoySnepFeralForm> type, Level level) {
        // The raw cast lets the narrower pooltoy type pass to the parent constructor's generic
        // parameter.
        super((EntityType) type, level);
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
        // The stored value is applied later in m_7378_. Until this runs, the field stays at 0.0.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // This runs after the parent has read the tag, so any value the tag restored for f_22276_
        // is replaced by pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // The current value from m_21223_ is written back, capped at m_21233_, so it never stays
        // above the new maximum.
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
        // Bounce when switching between standing and crouching
        Pose pose = this.m_20089_();
        // For example, STANDING last tick and CROUCHING now gives -0.7. The next tick, still
        // CROUCHING, gives 0.0, so the offset lasts a single tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
                ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING
                ? 0.7f
                : 0.0f;
        // This is saved before the parent tick so the next call compares against this pose.
        this.pooltoyLastPose = pose;

        super.variantTick(level);
        // This runs last, so the behavior sees the spring value already set for this tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
