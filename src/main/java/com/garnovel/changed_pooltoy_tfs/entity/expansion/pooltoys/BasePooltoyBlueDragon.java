/*
 * Pooltoy variant of LatexBlueDragon. Transfur mode is NONE, m_6040_ always returns true and
 * m_6336_ always returns MobType.f_21640_, while attributes, transfur colour and ticking are
 * shared through ExpandedPooltoyBehavior. setAttributes stores the helper's value so m_7378_ can
 * reset an attribute base after each tag load. variantTick computes a one-tick spring pulse from
 * crouch transitions before calling the parent and helper ticks.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexBlueDragon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyBlueDragon extends LatexBlueDragon implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * The default of STANDING means a dragon that is crouching on its first tick receives a -0.7
     * pulse.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyBlueDragon(EntityType<? extends BasePooltoyBlueDragon> type, Level level) {
        super(type, level);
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
    public void setAttributes(AttributeMap map) {
        super.setAttributes(map);
        // Stored for m_7378_, and the field reads 0.0 before this call.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(map);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Clamped after the base reset: a loaded value of 50 with a new bound of 20 becomes 20.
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
        // Only a change between STANDING and CROUCHING is a pulse, -0.7 going down and 0.7 coming
        // up. The next tick with the same pose returns it to 0.0.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f
                : 0.0f;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // The helper tick runs after the parent tick, with pooltoySpring already set for this
        // tick.
        ExpandedPooltoyBehavior.tick(this);
    }
}
