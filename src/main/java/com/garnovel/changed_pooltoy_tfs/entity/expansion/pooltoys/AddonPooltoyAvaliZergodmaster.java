/*
 * Turns the Changed Addon AvaliZerGodMaster entity into a pooltoy. It reports TransfurMode.NONE
 * and takes its transfur colour and extra per-tick behaviour from ExpandedPooltoyBehavior. It also
 * records a vertical spring impulse on the tick when the pose flips between standing and
 * crouching. The value that setAttributes stores in pooltoyMaxHealth is applied again after the
 * tag is processed, so it takes precedence over whatever the tag restored.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.AvaliZerGodMasterEntity;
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

/** Concrete Changed Addon variant materialized as a pooltoy. */
public class AddonPooltoyAvaliZergodmaster extends AvaliZerGodMasterEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds ±0.7 only for the single tick on which the pose flips, and 0.0 on every other tick.
     */
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes runs, and m_7378_ assumes that call has already happened.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyAvaliZergodmaster(EntityType<? extends AddonPooltoyAvaliZergodmaster> type, Level level) { super(type, level); }
    public TransfurMode getTransfurMode() { return TransfurMode.NONE; }
    @Override public boolean m_6040_() { return true; }
    @Override public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so the stored value replaces any base value read from the tag.
        // The Math.min call then keeps m_21223_ no higher than m_21233_; for example, 25 against
        // 18 becomes 18.
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override public Color3 getTransfurColor(TransfurCause cause) { return ExpandedPooltoyBehavior.transfurColor(this, cause); }
    public float getVerticalSpringOffset() { return pooltoySpring; }

    @Override
    public void variantTick(Level level) {
        Pose pose = m_20089_();
        // The previous and current poses are compared. Standing then crouching gives -0.7,
        // crouching then standing gives +0.7, and any other combination gives 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Updated before the parent tick, so the next call sees this tick's pose as the previous
        // one.
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
