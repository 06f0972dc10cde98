/*
 * Makes CrystalGasCatFemaleEntity behave as a pooltoy. It reports TransfurMode.NONE, delegates its
 * transfur color and shared per-tick logic to ExpandedPooltoyBehavior, and tracks a max-health
 * value and a pose-change spring. The max health comes from ExpandedPooltoyBehavior.attributes in
 * setAttributes and is written back to the attribute in m_7378_ after the parent's load.
 * variantTick sets the spring for one tick whenever the pose flips between standing and crouching.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.CrystalGasCatFemaleEntity;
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

public class AddonPooltoyHimalayanCrystalGasCatFemale extends CrystalGasCatFemaleEntity implements ExpandedPooltoy {

    public static final float SCALE = 1.3F;
    /**
     * Initial STANDING means a first tick spent crouching registers as a stand-to-crouch change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public AddonPooltoyHimalayanCrystalGasCatFemale(EntityType<? extends AddonPooltoyHimalayanCrystalGasCatFemale> type, Level level) { super(type, level); }

    public TransfurMode getTransfurMode() { return TransfurMode.NONE; }

    public boolean m_6040_() { return true; }

    public MobType m_6336_() { return MobType.f_21640_; }

    @Override
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Stored for m_7378_, which reads it after loading; the field is 0.0 if this has not run
        // yet.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Ordered after super.m_7378_ so this value wins over whatever the tag restored; the
        // following line then passes m_21153_ the smaller of m_21223_() and m_21233_().
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) { return ExpandedPooltoyBehavior.transfurColor(this, cause); }

    public float getVerticalSpringOffset() { return this.pooltoySpring; }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();

        // Only a change of pose yields a spring: -0.7 going from standing to crouching, 0.7 going
        // back, and 0 on every tick the pose stays the same.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7F;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7F;
        else
            this.pooltoySpring = 0.0F;

        // Recording the pose before the parent and shared ticks means the next call compares
        // against this tick's pose.
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
