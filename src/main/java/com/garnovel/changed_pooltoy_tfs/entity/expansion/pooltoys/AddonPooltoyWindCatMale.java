/*
 * Turns the addon's wind cat male into a pooltoy variant that never transfurs and reports a fixed
 * MobType. It keeps its Attributes.f_22276_ value at the number ExpandedPooltoyBehavior.attributes
 * derives from the attribute map, and it takes its transfur colour from the same helper.
 * setAttributes must run before m_7378_, because m_7378_ puts the stored value back after the
 * parent has read the tag. Each variantTick compares the current pose with the previous tick's
 * pose to set a one-tick spring value, then runs the parent tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LatexWindCatMaleEntity;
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

public class AddonPooltoyWindCatMale extends LatexWindCatMaleEntity implements ExpandedPooltoy {

    /**
     * Base factor that AddonPooltoyWindCatMaleRenderer.scale uses on all three axes; 1.3 draws the
     * model 30% larger before the spring adjustment.
     */
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Result of ExpandedPooltoyBehavior.attributes, kept so m_7378_ can reapply it; it stays 0.0
     * until setAttributes runs.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyWindCatMale(EntityType<? extends AddonPooltoyWindCatMale> type, Level level) {
        // The raw EntityType cast lets the narrower generic type reach the parent constructor, at
        // the cost of an unchecked conversion.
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Overwrites whatever the parent loaded into Attributes.f_22276_ with the value stored by
        // setAttributes.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_ and m_21233_ to m_21153_; for example, 30 and 20 give 20,
        // so a saved value above the reapplied limit is cut down.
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
        Pose pose = this.m_20089_();
        // Squash when starting to crouch, stretch when standing back up
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
            ? -0.7F
            : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        // This must be stored after the comparison, or the next tick would compare the pose with
        // itself and never see a change. Example: STANDING then CROUCHING gives -0.7 for one tick,
        // and the following CROUCHING tick drops back to 0.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
