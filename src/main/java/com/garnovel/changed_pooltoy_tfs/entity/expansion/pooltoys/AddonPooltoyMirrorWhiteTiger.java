/*
 * Builds an entity that keeps its parent entity's behaviour, with four changes: it returns
 * TransfurMode.NONE, it hands its transfur colour and per-tick work to ExpandedPooltoyBehavior, it
 * pins one attribute to a stored number, and it keeps a one-tick vertical spring value that
 * changes with the pose. setAttributes stores the number returned by
 * ExpandedPooltoyBehavior.attributes. m_7378_ later writes that stored number onto the
 * Attributes.f_22276_ instance. setAttributes therefore has to run before m_7378_, or the value
 * written is 0.0.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.MirrorWhiteTigerEntity;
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

public class AddonPooltoyMirrorWhiteTiger extends MirrorWhiteTigerEntity implements ExpandedPooltoy {
    /**
     * Used by the matching renderer as the base factor on all three axes, before the spring offset
     * is added or taken away.
     */
    public static final float SCALE = 1.3F;

    /**
     * Starts as STANDING, so if the first tick is spent crouching, it counts as a STANDING to
     * CROUCHING change.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes has run.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyMirrorWhiteTiger(EntityType<? extends AddonPooltoyMirrorWhiteTiger> type, Level level) {
        // The raw cast lets the narrower wildcard type be passed to the superclass constructor,
        // whose parameter is typed for the parent entity.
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
        // Read after super.setAttributes, so ExpandedPooltoyBehavior sees the map after the parent
        // has set it up.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Set after super.m_7378_, so this value replaces anything the superclass call left on the
        // attribute instance.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_() to m_21153_, so straight after the
        // attribute reset the value passed is never above m_21233_().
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
        // Bounce down when crouching, up when standing back up
        Pose pose = this.m_20089_();
        // Only the tick on which the pose flips gives a nonzero value. For example, STANDING then
        // CROUCHING gives -0.7 once, and the next CROUCHING tick sets it back to 0. Any change
        // that involves another pose gives 0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0F;
        // Saved after the comparison, so the next tick compares against this tick's pose.
        this.pooltoyLastPose = pose;
        // The spring value for this tick is already set when the superclass tick and the shared
        // pooltoy tick run.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
