/*
 * Pool-toy male snow leopard built by extending the latex parent and wiring in
 * ExpandedPooltoyBehavior for color, attribute and tick handling. m_7378_ applies the value
 * setAttributes stored from the helper after the parent's NBT load, and applies 0.0 if that never
 * happened. variantTick derives a spring offset from the poses of consecutive calls.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardMale;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class pooltoy_snow_leopard_male extends LatexSnowLeopardMale implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    private Pose pooltoyLastPose = Pose.STANDING;
    /**
     * Zero except on a tick where the pose flips between STANDING and CROUCHING; it is read
     * through getVerticalSpringOffset.
     */
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public pooltoy_snow_leopard_male(EntityType<? extends pooltoy_snow_leopard_male> type, Level level) {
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
        // Keeps m_21223_ no higher than the m_21233_ left after the reset; a lower value passes
        // through unchanged.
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
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F : this.pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = pose;
        super.variantTick(level);
        // ExpandedPooltoyBehavior.tick runs only after the parent variantTick returns.
        ExpandedPooltoyBehavior.tick(this);
    }
}
