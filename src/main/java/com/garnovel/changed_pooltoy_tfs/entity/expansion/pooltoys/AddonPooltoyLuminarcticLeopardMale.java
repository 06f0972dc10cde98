/*
 * Makes a pooltoy variant of LuminarcticLeopardMaleEntity that uses ExpandedPooltoyBehavior for
 * attributes, colour and per-tick work. The max-health value taken in setAttributes is applied
 * again after each m_7378_. variantTick compares the current pose with the previous one to produce
 * a one-tick spring value for getVerticalSpringOffset. It then calls the parent's variantTick
 * followed by ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardMaleEntity;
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

public class AddonPooltoyLuminarcticLeopardMale extends LuminarcticLeopardMaleEntity implements ExpandedPooltoy {

    /**
     * Matches the 1.3 base that the male renderer's scale method applies.
     */
    public static final float SCALE = 1.3f;

    /**
     * The STANDING start means a variant crouching on its first tick reports -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes stores the helper's result. m_7378_ depends on that having
     * happened.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyLuminarcticLeopardMale(EntityType<? extends AddonPooltoyLuminarcticLeopardMale> type, Level level) {
        super(type, level);
    }

    /**
     * Always NONE for this variant.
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
        // Comes after super.m_7378_, so pooltoyMaxHealth overrides any value the tag put on this
        // attribute.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: with m_21223_ at 40 and m_21233_ at 25, 25 is passed to m_21153_. Otherwise the
        // smaller first value is kept.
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

        // A change from STANDING to CROUCHING yields -0.7, and the reverse yields 0.7. Every other
        // case yields 0, so the value resets on the next tick.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING) ? 0.7f : 0.0f;

        this.pooltoyLastPose = pose;

        // pooltoySpring is already updated here, so the parent tick and
        // ExpandedPooltoyBehavior.tick read the current tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
