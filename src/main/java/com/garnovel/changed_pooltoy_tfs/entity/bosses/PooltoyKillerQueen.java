/*
 * Killer queen variant that never transfurs and adds pooltoy behavior to the base tick. Each
 * variantTick first derives a one-tick vertical spring impulse from the pose change, then runs the
 * parent tick and ExpandedPooltoyBehavior.tick, in that order.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoy;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoyBehavior;

import net.ltxprogrammer.changed.entity.TransfurMode;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.level.Level;

public class PooltoyKillerQueen extends latex_killer_queen implements ExpandedPooltoy {
    private Pose pooltoyLastPose = Pose.STANDING;
    private float pooltoySpring;

    public PooltoyKillerQueen(EntityType<? extends PooltoyKillerQueen> type, Level level) {
        super(type, level);
    }

    @Override
    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    public boolean m_6040_() {
        return true;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public float getVerticalSpringOffset() {
        return pooltoySpring;
    }

    @Override
    public void variantTick(Level level) {
        Pose pose = m_20089_();
        // Compares against the previous tick's pose, so it must run before pooltoyLastPose is
        // updated: standing to crouching gives -0.7, crouching to standing gives 0.7, and any
        // other case, including no change, gives 0.
        pooltoySpring = pooltoyLastPose == Pose.STANDING && pose == Pose.CROUCHING
                ? -0.7f
                : pooltoyLastPose == Pose.CROUCHING && pose == Pose.STANDING ? 0.7f : 0f;
        pooltoyLastPose = pose;
        super.variantTick(level);
        ExpandedPooltoyBehavior.tick(this);
    }
}
