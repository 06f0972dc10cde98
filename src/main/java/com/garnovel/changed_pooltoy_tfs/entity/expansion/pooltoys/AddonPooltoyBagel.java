/*
 * Turns the Changed Addon Bagel entity into a pooltoy. It reports TransfurMode.NONE and takes its
 * transfur colour and extra per-tick behaviour from ExpandedPooltoyBehavior. It also records a
 * vertical spring impulse on the tick when the pose flips between standing and crouching. The
 * value that setAttributes stores in pooltoyMaxHealth is applied again after the tag is processed,
 * so it overrides whatever the tag restored.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.BagelEntity;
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
public class AddonPooltoyBagel extends BagelEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds a value only on the tick when the pose flips, and returns to 0.0 on the following
     * tick.
     */
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes runs, and m_7378_ depends on that call having come first.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyBagel(EntityType<? extends AddonPooltoyBagel> type, Level level) { super(type, level); }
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
        // Follows super.m_7378_, so the stored value replaces any base value from the tag. The
        // Math.min call then caps m_21223_ at m_21233_; for example, 40 against 12 becomes 12.
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override public Color3 getTransfurColor(TransfurCause cause) { return ExpandedPooltoyBehavior.transfurColor(this, cause); }
    public float getVerticalSpringOffset() { return pooltoySpring; }

    @Override
    public void variantTick(Level level) {
        Pose pose = m_20089_();
        // Standing to crouching gives -0.7, crouching to standing gives +0.7, and an unchanged
        // pose or any other pair gives 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // Recorded before the parent tick runs, so the next call compares against the pose seen on
        // this tick.
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
