/*
 * Makes the female Puro kind into a pooltoy variant with TransfurMode NONE. It records the pooltoy
 * max health from attribute setup and reapplies it after every load. The transfur colour comes
 * from ExpandedPooltoyBehavior. Each tick it sets a one-tick vertical bounce when the pose flips
 * between standing and crouching, then runs the parent tick and the shared pooltoy tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.PuroKindFemaleEntity;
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

public class AddonPooltoyPuroKindFemale extends PuroKindFemaleEntity implements ExpandedPooltoy {
    /**
     * Base scale that the matching renderer combines with the spring squash and stretch.
     */
    public static final float SCALE = 1.3F;
    /**
     * Starts as STANDING, so an entity whose first ticked pose is CROUCHING bounces downward on
     * that tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Holds the bounce for one tick only, because variantTick sets it back to 0 once the pose
     * stops changing.
     */
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs, and the load path below copies it into the attribute.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyPuroKindFemale(EntityType<? extends AddonPooltoyPuroKindFemale> type, Level level) {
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
        // Keeps the value returned by ExpandedPooltoyBehavior.attributes so that the load path can
        // reapply it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // The parent load runs first, so whatever it restores is then replaced by the pooltoy
        // value.
        super.m_7378_(tag);
        // Reapply the pooltoy max health after loading and clamp the current health to it
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: a saved health of 30 against a max of 20 becomes 20, while a health already at
        // or below the max is kept.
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
        // Example: STANDING then CROUCHING gives -0.7, a further CROUCHING tick gives 0, and
        // CROUCHING then STANDING gives 0.7. Any other pose in between, such as SWIMMING, gives 0
        // and breaks the pair.
        var pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring =
                this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                        this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Updated before the parent tick, so the next call compares against this tick's pose.
        this.pooltoyLastPose = pose;
        // The spring is set before the parent tick and the shared pooltoy tick, so any read of
        // getVerticalSpringOffset during them sees this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
