/*
 * Adapts PureWhiteLatexWolf into a pooltoy entity. It disables transfur, routes transfur colour
 * and extra tick work to ExpandedPooltoyBehavior, and remembers the max health computed from the
 * attribute map so m_7378_ can put it back. On each variantTick, a change between standing and
 * crouching produces a one-tick spring value that getVerticalSpringOffset returns.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyPureWhiteWolf extends PureWhiteLatexWolf implements ExpandedPooltoy {
    public static final float SCALE = 1.3f;

    /**
     * Initial STANDING means a first tick spent crouching already counts as a crouch transition.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    /**
     * 0.0 until setAttributes runs; afterwards it holds the value
     * ExpandedPooltoyBehavior.attributes returned.
     */
    private double pooltoyMaxHealth;

    public BasePooltoyPureWhiteWolf(EntityType<? extends BasePooltoyPureWhiteWolf> type, Level level) {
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
    public void setAttributes(AttributeMap attributeMap) {
        super.setAttributes(attributeMap);
        pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributeMap);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Ordered after super.m_7378_ so the cached pooltoyMaxHealth is what remains on the
        // f_22276_ attribute.
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        // The minimum of m_21223_() and m_21233_() goes to m_21153_; for example, 25 against 20
        // becomes 20.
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
        Pose pose = m_20089_();
        // A transition gives ±0.7 for exactly one tick: STANDING to CROUCHING is -0.7, CROUCHING
        // to STANDING is 0.7, and any steady or other pose is 0.0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7f
                : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0.0f;
        pooltoyLastPose = pose;
        // Runs after the spring and last pose are updated, so this call and super.variantTick see
        // the current tick's state.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
