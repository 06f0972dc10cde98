/*
 * Gives the Experiment009 boss a pooltoy form with no transfur ability, a fixed mob type and its
 * own spring and max-health fields. setAttributes captures the max health from
 * ExpandedPooltoyBehavior.attributes. m_7378_ then reapplies it over whatever the parent read from
 * the tag and clamps the current value to the new maximum. variantTick sets the spring from the
 * pose transition, records the pose, and then runs the parent tick and the shared
 * ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.Experiment009BossEntity;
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

public class AddonPooltoyExperiment009Boss extends Experiment009BossEntity implements ExpandedPooltoy {
    /**
     * Same 1.3 factor that the boss renderer hard-codes.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyExperiment009Boss(EntityType<? extends AddonPooltoyExperiment009Boss> type, Level level) {
        // The raw cast lets the subtype's entity type satisfy the parent constructor's parameter.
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
        // The value m_7378_ reapplies; it is 0.0 until this runs.
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Ordered after super so the stored value wins over the parent's tag read.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // If the value read exceeds m_21233_ after the change above, it is cut down to m_21233_.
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
        // Example: crouching last tick and standing now gives 0.7; standing on both ticks gives
        // 0.0.
        pooltoySpring = (pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7F : (pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F);
        pooltoyLastPose = currentPose;
        // The parent tick and the shared behaviour run only after this tick's spring and last pose
        // are stored.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
