/*
 * Makes a GreenLizard behave as a pooltoy, with transfur mode NONE and its transfur colour taken
 * from ExpandedPooltoyBehavior. setAttributes caches the value from
 * ExpandedPooltoyBehavior.attributes, and m_7378_ puts it back on Attributes.f_22276_ each time a
 * tag is read. Each variantTick turns a change between standing and crouching into a spring offset
 * that lasts one tick, then runs the superclass tick and ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.GreenLizard;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyGreenLizard extends GreenLizard implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Holds the pose from the previous variantTick. Because it starts as STANDING, an entity that
     * is already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring = 0.0f;
    /**
     * Stays 0.0 until setAttributes has run.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyGreenLizard(final EntityType<? extends BasePooltoyGreenLizard> type, final Level level) {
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
        // This runs after the superclass has read the tag, so the f_22276_ attribute ends up with
        // the cached pooltoyMaxHealth.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Passes the smaller of m_21223_() and m_21233_(). For example, 30 and 20 pass 20, while
        // 15 and 20 keep 15.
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
        // STANDING then CROUCHING gives -0.7, and CROUCHING then STANDING gives 0.7. Any other
        // pair, including no change, gives 0.0, so the offset is non-zero for exactly one tick.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f : (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
        // The spring is set before this call and the next one, so any read of
        // getVerticalSpringOffset during them sees this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
