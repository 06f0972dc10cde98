// Stand-in for Minecraft 1.20.1: Mob, only the members this mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    protected int f_21364_;
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();

    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    private final Sensing sensing = new Sensing(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    protected void m_8099_() {
    }

    /** On the server, the AI step runs the target goals, then the goals. */
    @Override
    protected void aiStep() {
        // Unlike the game, goals run after travel here, and navigation and look control are never
        // ticked, so their requests only store a target.
        super.aiStep();
        if (m_9236_() != null && !m_9236_().f_46443_ && m_6084_()) {
            f_21346_.tick(f_19797_);
            f_21345_.tick(f_19797_);
        }
    }

    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public Sensing m_21574_() {
        return sensing;
    }
}
