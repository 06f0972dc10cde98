/*
 * Extends SniperDog so that it never transfurs, takes its transfur colour and per-tick behaviour
 * from ExpandedPooltoyBehavior, and keeps a one-tick bounce value for pose changes. setAttributes
 * stores the value ExpandedPooltoyBehavior.attributes returns, and m_7378_ writes it back onto
 * attribute f_22276_ after super has read the tag. variantTick computes pooltoySpring from the
 * standing and crouching transition before running super and ExpandedPooltoyBehavior.tick, and
 * getVerticalSpringOffset exposes it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.SniperDog;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoySniperDog extends SniperDog implements ExpandedPooltoy {

    /**
     * Same 1.3F factor that BasePooltoySniperDogRenderer passes to m_85841_ when the spring term
     * is zero.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts at STANDING, so an entity whose first tick already finds it crouching gets the -0.7
     * bounce immediately.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes has run; m_7378_ writes whatever is stored here, so
     * setAttributes must come first.
     */
    private double pooltoyMaxHealth;

    public BasePooltoySniperDog(EntityType<? extends BasePooltoySniperDog> pEntityType, Level pLevel) {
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
        // Clamps the value from m_21223_ to at most m_21233_ after the attribute change; for
        // example 30 with a limit of 20 is passed on as 20.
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
        // Because of the reset above, the value is nonzero only on the tick a transition happens.
        // STANDING then CROUCHING gives -0.7, and the next CROUCHING tick gives 0. Any other pose
        // pair, such as STANDING to SWIMMING, also gives 0.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7f;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7f;

        // Set before super.variantTick and ExpandedPooltoyBehavior.tick run, so anything they read
        // through getVerticalSpringOffset already reflects this tick.
        this.pooltoyLastPose = currentPose;

        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
