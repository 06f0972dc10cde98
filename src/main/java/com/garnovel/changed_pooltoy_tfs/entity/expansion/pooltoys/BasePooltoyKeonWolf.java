/*
 * Turns a LatexKeonWolf into a pooltoy, with transfur mode NONE and its transfur colour routed to
 * ExpandedPooltoyBehavior. setAttributes caches the value from ExpandedPooltoyBehavior.attributes,
 * and m_7378_ writes it back onto Attributes.f_22276_ after reading a tag. Each variantTick turns
 * a switch between standing and crouching into a spring offset for one tick, then runs the
 * superclass tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexKeonWolf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyKeonWolf extends LatexKeonWolf implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Holds the pose seen on the previous variantTick. Because it starts as STANDING, an entity
     * that is already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring = 0.0f;
    /**
     * Stays 0.0 until setAttributes has run.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyKeonWolf(final EntityType<? extends BasePooltoyKeonWolf> type, final Level level) {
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
    public void setAttributes(final AttributeMap map) {
        super.setAttributes(map);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(final CompoundTag compound) {
        super.m_7378_(compound);
        // Runs after the superclass has read the tag, so the attribute is left with the cached
        // pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the lower of m_21223_() and m_21233_(). For example, 40 and 24 give 24, while 10
        // and 24 give 10.
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(final TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(final Level level) {
        final Pose currentPose = this.m_20089_();
        // STANDING followed by CROUCHING gives -0.7, and CROUCHING followed by STANDING gives 0.7.
        // Anything else, including holding a pose, gives 0.0, so each transition produces a
        // non-zero value on one tick only.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f : (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
        // Because the spring is computed first, a read of getVerticalSpringOffset during these
        // calls reflects this tick's transition.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
