/*
 * Makes the white tiger a pooltoy variant that never transfurs, and hands its health and color
 * rules to ExpandedPooltoyBehavior. setAttributes records the value
 * ExpandedPooltoyBehavior.attributes returns, and m_7378_ reapplies it after super has processed
 * the tag. Each variantTick compares the current pose with the one stored on the previous tick to
 * produce a spring value for that tick. It then runs the parent tick and the shared pooltoy tick,
 * in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteTiger extends net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;
    private net.minecraft.world.entity.Pose pooltoyLastPose = net.minecraft.world.entity.Pose.STANDING;
    private float pooltoySpring;
    /**
     * Holds 0.0 until setAttributes stores a value; m_7378_ applies whatever it holds.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyWhiteTiger(EntityType<? extends BasePooltoyWhiteTiger> type, Level level) {
        super(type, level);
    }

    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void setAttributes(AttributeMap attributeMap) {
        super.setAttributes(attributeMap);
        // Called after super, so ExpandedPooltoyBehavior.attributes sees the map as the parent
        // left it.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        // Runs after super.m_7378_, so this value replaces anything that call set for
        // Attributes.f_22276_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // m_21153_ receives the smaller of m_21223_() and m_21233_(), so it never ends above
        // m_21233_() after the change above.
        this.m_21153_(java.lang.Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        // Nonzero only on the tick of a STANDING/CROUCHING switch. On any other tick it is 0,
        // including a change to or from a third pose.
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        net.minecraft.world.entity.Pose pose = this.m_20089_();
        // Bounce when switching between standing and crouching
        this.pooltoySpring = this.pooltoyLastPose == net.minecraft.world.entity.Pose.STANDING && pose == net.minecraft.world.entity.Pose.CROUCHING ? -0.7f : (this.pooltoyLastPose == net.minecraft.world.entity.Pose.CROUCHING && pose == net.minecraft.world.entity.Pose.STANDING ? 0.7f : 0.0f);
        // Must follow the comparison above. Swapping them would compare a pose with itself and
        // leave the spring at 0.
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // Shared pooltoy logic runs last, after the parent's tick for this level.
        ExpandedPooltoyBehavior.tick(this);
    }
}
