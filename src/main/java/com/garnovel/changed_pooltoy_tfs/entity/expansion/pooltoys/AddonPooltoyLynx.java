/*
 * Makes a pooltoy variant of LynxEntity that hands attributes, transfur colour and per-tick work
 * to ExpandedPooltoyBehavior. setAttributes caches a max-health value that m_7378_ reapplies after
 * loading. variantTick derives a one-tick spring value from standing/crouching changes before
 * calling the parent tick and then ExpandedPooltoyBehavior.tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.simple.LynxEntity;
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

public class AddonPooltoyLynx extends LynxEntity implements ExpandedPooltoy {
    /**
     * Same 1.3 base the lynx renderer uses in scale.
     */
    public static final float SCALE = 1.3f;

    /**
     * Because the start value is STANDING, a lynx crouching on its first tick reports -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes runs, and m_7378_ relies on it having run.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyLynx(EntityType<? extends AddonPooltoyLynx> type, Level level) {
        super(type, level);
    }

    /**
     * Returns NONE in every state.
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
        // Placed after super.m_7378_ so pooltoyMaxHealth wins over whatever the tag set on this
        // attribute.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Example: m_21223_ of 18 and m_21233_ of 12 passes 12 to m_21153_. A smaller first value
        // is passed unchanged.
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

        // The value is -0.7 on the tick the pose goes from STANDING to CROUCHING, 0.7 on the
        // reverse change, and 0 otherwise.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING) ? 0.7f : 0.0f;

        this.pooltoyLastPose = pose;

        // The fresh spring value is in place before the parent and behavior ticks read
        // getVerticalSpringOffset.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
