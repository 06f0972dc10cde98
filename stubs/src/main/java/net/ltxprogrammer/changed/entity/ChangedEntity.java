// Stand-in for Changed: ChangedEntity, only the members this mod uses.
package net.ltxprogrammer.changed.entity;

import net.ltxprogrammer.changed.entity.variant.EntityShape;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.util.Color3;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class ChangedEntity extends Monster {
    private Player underlyingPlayer;

    protected ChangedEntity(EntityType<? extends ChangedEntity> type, Level level) {
        super(type, level);
        this.setAttributes(this.m_21204_());
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder createLatexAttributes() {
        return new AttributeSupplier.Builder()
                .add(Attributes.f_22276_)
                .add(Attributes.f_22277_)
                .add(Attributes.f_22278_)
                .add(Attributes.f_22279_)
                .add(Attributes.f_22281_)
                .add(Attributes.f_22284_)
                .add(ForgeMod.SWIM_SPEED.get());
    }

    protected void setAttributes(AttributeMap attributes) {
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.REPLICATION;
    }

    /**
     * Every entity and cause gives white in this stub; in Changed each kind supplies its own
     * colour.
     */
    public Color3 getTransfurColor(TransfurCause cause) {
        return Color3.WHITE;
    }

    public TransfurVariant<?> getSelfVariant() {
        return TransfurVariant.getEntityVariant(this);
    }

    public EntityShape getEntityShape() {
        return EntityShape.ANTHRO;
    }

    public Player getUnderlyingPlayer() {
        return this.underlyingPlayer;
    }

    public void setUnderlyingPlayer(Player player) {
        this.underlyingPlayer = player;
    }

    public LivingEntity maybeGetUnderlying() {
        return this.underlyingPlayer != null ? this.underlyingPlayer : this;
    }

    // The body follows its host: position and pose.
    public void mirrorLiving(LivingEntity source) {
        // Changed copies more of the host's state than these two values.
        this.m_146884_(source.m_20182_());
        this.m_20124_(source.m_20089_());
    }

    public void variantTick(Level level) {
    }

    public float getVerticalSpringOffset() {
        return 0.0f;
    }

    /** The body's spring lags its motion: vertically, by the body's vertical speed; no other direction swings. */
    public float getSimulatedSpring(SpringType type, SpringType.Direction direction, float partialTicks) {
        return direction == SpringType.Direction.VERTICAL ? (float) m_20184_().f_82480_ : 0.0f;
    }

    protected void m_8097_() {
        super.m_8097_();
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
    }

    // The first passenger steers, whatever its kind (a rider player included).
    public Entity m_146895_() {
        List<Entity> passengers = this.m_20197_();
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public EntityDimensions m_6972_(Pose pose) {
        EntityDimensions dimensions = super.m_6972_(pose);
        return dimensions;
    }
}
