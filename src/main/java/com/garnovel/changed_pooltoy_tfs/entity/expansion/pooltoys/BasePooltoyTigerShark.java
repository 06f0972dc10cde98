/*
 * Extends LatexTigerShark so that it never transfurs, delegates its transfur colour and added
 * per-tick behaviour to ExpandedPooltoyBehavior, and holds a bounce value for standing and
 * crouching changes. setAttributes saves what ExpandedPooltoyBehavior.attributes returns, and
 * m_7378_ sets attribute f_22276_ back to that saved value after super has processed the tag.
 * variantTick fixes pooltoySpring for the current tick before calling super and
 * ExpandedPooltoyBehavior.tick, and getVerticalSpringOffset returns it.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexTigerShark;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyTigerShark extends LatexTigerShark implements ExpandedPooltoy {

    /**
     * Equal to the 1.3F base factor BasePooltoyTigerSharkRenderer gives m_85841_ when the spring
     * contributes nothing.
     */
    public static final float SCALE = 1.3F;

    /**
     * Because this starts as STANDING, a tiger shark that is already crouching on its first tick
     * gets the -0.7 bounce right away.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * Stays 0.0 until setAttributes runs; m_7378_ pushes this value onto the attribute, so
     * setAttributes must have run first.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyTigerShark(EntityType<? extends BasePooltoyTigerShark> pEntityType, Level pLevel) {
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
        // Clamps the value from m_21223_ to at most m_21233_ after the change; for instance 40
        // against a limit of 26 is passed as 26.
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
        // After the reset, only a tick where the pose flips between STANDING and CROUCHING gets a
        // value: down gives -0.7, up gives 0.7, and the following unchanged tick returns to 0. Any
        // other pair, such as CROUCHING to SLEEPING, gives 0.
        if (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING)
            this.pooltoySpring = -0.7f;
        else if (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING)
            this.pooltoySpring = 0.7f;

        // Set ahead of super.variantTick and ExpandedPooltoyBehavior.tick, so anything they read
        // through getVerticalSpringOffset already has this tick's spring.
        this.pooltoyLastPose = currentPose;

        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
