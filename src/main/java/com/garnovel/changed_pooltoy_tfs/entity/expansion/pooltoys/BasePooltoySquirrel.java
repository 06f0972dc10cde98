/*
 * Extends LatexSquirrel so that it never transfurs, draws its transfur colour and extra per-tick
 * work from ExpandedPooltoyBehavior, and records a one-tick bounce when its pose changes.
 * setAttributes keeps the value ExpandedPooltoyBehavior.attributes returns, and m_7378_ reapplies
 * it to attribute f_22276_ once super has loaded the tag. variantTick derives pooltoySpring from
 * the standing and crouching transition before calling super and ExpandedPooltoyBehavior.tick, and
 * getVerticalSpringOffset exposes it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexSquirrel;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoySquirrel extends LatexSquirrel implements ExpandedPooltoy {

    /**
     * Matches the 1.3F base factor BasePooltoySquirrelRenderer passes to m_85841_ when no spring
     * is active.
     */
    public static final float SCALE = 1.3F;

    /**
     * Initial STANDING means a squirrel that is already crouching on its first tick receives the
     * -0.7 bounce.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Remains 0.0 until setAttributes stores a value; m_7378_ applies whatever is here, so that
     * call order matters.
     */
    private double pooltoyMaxHealth;

    public BasePooltoySquirrel(EntityType<? extends BasePooltoySquirrel> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);

        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamps the value from m_21223_ to at most m_21233_ after the attribute update; a value
        // of 25 against a limit of 18 becomes 18.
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
        Pose currentPose = this.m_20089_();

        // Bounce when switching between standing and crouching
        this.pooltoySpring = 0f;
        // With the reset above, only the tick on which the pose flips gets a nonzero value.
        // CROUCHING then STANDING gives 0.7, and a second STANDING tick drops back to 0. Pose
        // pairs other than these two also give 0.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7f;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7f;

        // Set before super.variantTick and ExpandedPooltoyBehavior.tick are called, so reads of
        // getVerticalSpringOffset during them see this tick's value.
        this.pooltoyLastPose = currentPose;

        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
