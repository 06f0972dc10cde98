/*
 * Makes a pooltoy variant of LuminarcticLeopardFemaleEntity that plugs into the shared
 * ExpandedPooltoyBehavior helpers. setAttributes records a max-health value from those helpers,
 * and m_7378_ reapplies it after loading a tag. Each variantTick turns a change between standing
 * and crouching into a one-tick spring value, exposed through getVerticalSpringOffset. It then
 * runs the parent tick and ExpandedPooltoyBehavior.tick, in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardFemaleEntity;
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

public class AddonPooltoyLuminarcticLeopardFemale extends LuminarcticLeopardFemaleEntity implements ExpandedPooltoy {
    /**
     * The same 1.3 factor that the matching renderer uses as its base in scale.
     */
    public static final float SCALE = 1.3f;

    /**
     * Starts as STANDING, so a variant that is already crouching on its first tick gets the -0.7
     * value.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes has run. m_7378_ reads it, so setAttributes must come first.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyLuminarcticLeopardFemale(EntityType<? extends AddonPooltoyLuminarcticLeopardFemale> type, Level level) {
        super(type, level);
    }

    /**
     * Returns NONE whatever the entity's state.
     */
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
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }


    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Runs after super.m_7378_, so anything the tag set on this attribute is replaced by
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: if m_21223_ is 30 and m_21233_ is 20, then 20 is passed to m_21153_. A lower
        // first value passes through unchanged.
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
        Pose pose = this.m_20089_();

        // STANDING then CROUCHING gives -0.7, and CROUCHING then STANDING gives 0.7. Any other
        // pair, including no change, gives 0, so each value lasts one tick.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING) ? 0.7f : 0.0f;

        this.pooltoyLastPose = pose;

        // The spring is set before super.variantTick and ExpandedPooltoyBehavior.tick. Anything
        // they read through getVerticalSpringOffset therefore sees this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
