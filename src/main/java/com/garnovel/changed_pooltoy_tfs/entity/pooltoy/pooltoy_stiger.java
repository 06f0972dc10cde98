/*
 * Defines an inflatable pool-toy entity type that can report a climbing state, overrides its
 * MobType and skips one block type in m_7601_. The climbing state is one bit in a synced byte,
 * DATA_FLAGS_ID. m_8097_ stores its starting value, m_8119_ updates it each call on the side where
 * m_9236_().f_46443_ is false, and m_6147_ reads it back through isClimbing. Because the flag sits
 * in f_19804_, both sides read the same byte, and every read assumes m_8097_ has already stored an
 * entry for DATA_FLAGS_ID.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class pooltoy_stiger extends AbstractInflatablePooltoy implements EntityColorProvider {

    public static final float SCALE = 1.3F;

    // Bit 0 holds the climbing state
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(pooltoy_stiger.class, EntityDataSerializers.f_135027_);

    public pooltoy_stiger(EntityType<? extends pooltoy_stiger> type, Level level) {
        super(type, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.05);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(1.05);
        attributes.m_22146_(ChangedAttributes.AIR_CAPACITY.get()).m_22100_(7.5);
        attributes.m_22146_(ChangedAttributes.FALL_RESISTANCE.get()).m_22100_(2.5);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0D);
    }

    public TransfurMode getTransfurMode() {
        return TransfurMode.NONE;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * The superclass call must come first so its own entries are stored before this one. The byte
     * starts at 0, so isClimbing is false until the first update.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only runs when m_9236_().f_46443_ is false. On the other side the flag is only read, so
        // there is a single writer.
        if (!m_9236_().f_46443_) {
            // Copies f_19862_ into bit 0 on every such call, so the flag is set or cleared again
            // each time rather than left on.
            setClimbing(this.f_19862_);
        }
    }

    public boolean m_6147_() {
        // Returns the synced bit, so both sides give the same answer as soon as the byte matches.
        return isClimbing();
    }

    public boolean isClimbing() {
        // Masks off everything but bit 0. For example, flags 0b10 gives false and 0b11 gives true.
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 0x1) != 0;
    }

    public void setClimbing(boolean climbing) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            // Sets bit 0 and leaves the other bits alone. For example, 0b10 becomes 0b11.
            flags = (byte)(flags | 1);
        } else {
            // -2 is every bit except bit 0, so the AND clears only that bit. For example, 0b11
            // becomes 0b10.
            flags = (byte)(flags & -2);
        }
        // Writes the whole byte back, so changes to other bits made between the read above and
        // this write would be replaced.
        this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
    }

    // Cobwebs do not slow this entity down
    @Override
    public void m_7601_(BlockState state, Vec3 motionMultiplier) {
        // For any state other than f_50033_, the call passes on to the superclass unchanged. For
        // f_50033_, the method returns without applying motionMultiplier.
        if (!state.m_60713_(Blocks.f_50033_)) {
            super.m_7601_(state, motionMultiplier);
        }
    }

    public Color3 getTransfurColor(TransfurCause cause) {
        // Ignores cause and reports the back colour for every cause.
        return getBackColor();
    }

    public Color3 getBackColor() {
        return Color3.fromInt(0x7B4151);
    }

    public Color3 getFrontColor() {
        return Color3.fromInt(0xEAE7E8);
    }

}
