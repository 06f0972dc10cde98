/*
 * Defines a pooltoy form of LatexRedDragon that uses TransfurMode.NONE and hands attribute setup,
 * transfur color and per-tick work to ExpandedPooltoyBehavior. setAttributes stores a value from
 * that helper, and m_7378_ applies it again once the superclass has handled the tag. Each
 * variantTick first records a one-tick spring value when the pose flips between standing and
 * crouching, then runs the superclass tick and the shared tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.beast.LatexRedDragon;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class BasePooltoyRedDragon extends LatexRedDragon implements ExpandedPooltoy {
    /**
     * BasePooltoyRedDragonRenderer builds its scale factors around this value.
     */
    public static final float SCALE = 1.3f;

    /**
     * Holds the pose from the previous variantTick; because it starts as STANDING, an entity that
     * is already crouching on its first tick gets -0.7.
     */
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;
    private double pooltoyMaxHealth;

    public BasePooltoyRedDragon(EntityType<? extends BasePooltoyRedDragon> entityType, Level level) {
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
        // Keeps the helper's result so m_7378_ can apply it again; until this method runs the
        // field holds 0.0.
        this.pooltoyMaxHealth = ExpandedPooltoyBehavior.attributes(attributes);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Applies the stored value again after the superclass has read the tag, then passes the
        // smaller of m_21223_ and m_21233_ to m_21153_, so the value set never exceeds m_21233_.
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
        // The value is nonzero only on the tick the pose flips: poses STANDING, CROUCHING,
        // CROUCHING give 0, -0.7, 0, and any other pose in between, such as STANDING, SWIMMING,
        // CROUCHING, gives 0.
        this.pooltoySpring = (this.pooltoyLastPose == Pose.STANDING && currentPose == Pose.CROUCHING) ? -0.7f :
                (this.pooltoyLastPose == Pose.CROUCHING && currentPose == Pose.STANDING) ? 0.7f : 0.0f;
        this.pooltoyLastPose = currentPose;
		
        // The spring and the last pose are updated before both ticks run, so anything they read
        // through getVerticalSpringOffset already holds this tick's value.
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
