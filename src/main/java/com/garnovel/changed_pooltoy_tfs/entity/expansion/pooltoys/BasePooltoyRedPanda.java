/*
 * Defines a pooltoy form of LatexRedPanda that uses TransfurMode.NONE and leaves attribute setup,
 * transfur color and per-tick work to ExpandedPooltoyBehavior. setAttributes stores a value from
 * that helper, and m_7378_ applies it again after the superclass has handled the tag. Each
 * variantTick records a spring value that lasts one tick when the pose changes between standing
 * and crouching, and only then runs the superclass tick and the shared tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexRedPanda;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyRedPanda extends LatexRedPanda implements ExpandedPooltoy {
    /**
     * BasePooltoyRedPandaRenderer builds its scale factors around this value.
     */
    public static final float SCALE = 1.3f;

    /**
     * Holds the pose from the previous variantTick; its STANDING start means a panda that is
     * already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyRedPanda(EntityType<? extends BasePooltoyRedPanda> entityType, Level level) {
        super(entityType, level);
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
        // Stored so m_7378_ can apply it again; the field holds 0.0 until this method runs.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Runs after the superclass has read the tag, then passes min(m_21223_, m_21233_) to
        // m_21153_, so the value set never exceeds m_21233_.
        this.m_21051_(Attributes.f_22276_).m_22100_(this.pooltoyMaxHealth);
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
        // Bounce when switching between standing and crouching
        Pose currentPose = this.m_20089_();
        // Example: poses STANDING, CROUCHING, STANDING on three ticks give 0, -0.7, 0.7, and a
        // fourth tick that stays STANDING gives 0 again.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
		
        // Both ticks run after the spring and last pose are updated, so getVerticalSpringOffset
        // already returns this tick's value to them.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
