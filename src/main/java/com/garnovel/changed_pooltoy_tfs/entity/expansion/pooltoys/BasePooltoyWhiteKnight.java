/*
 * Builds an ExpandedPooltoy on WhiteLatexKnight that fixes TransfurMode to NONE, m_6040_ to true
 * and m_6336_ to MobType.f_21640_. ExpandedPooltoyBehavior supplies the transfur colour, the
 * double that setAttributes captures and m_7378_ reapplies to f_22276_, and a step run at the end
 * of every variantTick. pooltoyLastPose and pooltoySpring carry pose state from one tick to the
 * next.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnight;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyWhiteKnight extends WhiteLatexKnight implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyWhiteKnight(EntityType<? extends BasePooltoyWhiteKnight> type, Level level) {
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
    public void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        m_21153_(Math.min(m_21223_(), m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    /**
     * Returns the value set by the latest variantTick, which is 0.0 except on the tick of a
     * stand-to-crouch or crouch-to-stand change.
     */
    public float getVerticalSpringOffset() {
        return this.pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose currentPose = this.m_20089_();
        // For example, a tick that goes from STANDING to CROUCHING gives -0.7. The next tick,
        // still CROUCHING, gives 0.0, and standing up then gives 0.7 for that one tick.
        this.pooltoySpring = this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING ? -0.7F
            : this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING ? 0.7F : 0.0F;
        this.pooltoyLastPose = currentPose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
