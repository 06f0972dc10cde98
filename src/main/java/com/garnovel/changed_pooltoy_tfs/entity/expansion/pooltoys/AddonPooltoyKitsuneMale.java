/*
 * Makes the parent entity behave as a pooltoy. It reports TransfurMode.NONE, lets
 * ExpandedPooltoyBehavior supply the transfur color and the per-tick logic, and keeps a value from
 * the attribute map that is reapplied each time m_7378_ reads a tag. variantTick turns changes
 * between standing and crouching into a spring impulse that lasts one tick.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.foxyas.changedaddon.entity.advanced.LatexKitsuneMaleEntity;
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

public class AddonPooltoyKitsuneMale extends LatexKitsuneMaleEntity implements ExpandedPooltoy {
    public static final float SCALE = 1.3F;

    /**
     * Defaults to STANDING, so an entity that starts out crouching gets -0.7F on its first tick.
     */
    private Pose pooltoyLastPose = Pose.STANDING;

    private float pooltoySpring;
    /**
     * Is 0.0 until setAttributes stores the result of ExpandedPooltoyBehavior.attributes, so the
     * order setAttributes then m_7378_ matters.
     */
    private double pooltoyMaxHealth;

    public AddonPooltoyKitsuneMale(EntityType<? extends AddonPooltoyKitsuneMale> type, Level level) {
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

    /**
     * Calling super first means the cached value is set after the superclass has finished.
     * m_21223_() is then clamped down to m_21233_() if it is higher.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_21051_(Attributes.f_22276_).m_22100_(pooltoyMaxHealth);
        this.m_21153_(Math.min(this.m_21223_(), this.m_21233_()));
    }

    @Override
    public Color3 getTransfurColor(TransfurCause cause) {
        return ExpandedPooltoyBehavior.transfurColor(this, cause);
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    /**
     * Trace: STANDING then CROUCHING gives -0.7F, staying crouched gives 0.0F on the next tick,
     * and CROUCHING then STANDING gives 0.7F. Any other pose pair gives 0.0F.
     */
    @Override
    public void variantTick(Level level) {
        Pose pose = this.m_20089_();
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING ? -0.7F :
                pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7F : 0.0F;
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
