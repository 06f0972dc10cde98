/*
 * Defines a benign orca pooltoy entity whose attribute values and transfur variant settings switch
 * on whether Exoskeleton.getEntityExoskeleton finds an exoskeleton for the underlying entity.
 * setAttributes gives the starting values. variantTick, on its first run and then only when that
 * presence flips, rewrites three attributes and sets the variant's vision, item use and mining
 * strength. The two private booleans carry that state between ticks.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.AttributePresets;
import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.entity.MiningStrength;
import net.ltxprogrammer.changed.entity.UseItemMode;
import net.ltxprogrammer.changed.entity.VisionType;
import net.ltxprogrammer.changed.entity.robot.Exoskeleton;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public class pooltoy_benign_orca extends AbstractInflatablePooltoy implements EntityColorProvider{

     /**
      * The presence seen at the last reapply, compared with the current presence each tick to
      * detect a change.
      */
     private boolean hasExoLast = false;
     /**
      * Stays false until variantTick first applies a state, which forces one reapply on the first
      * tick even though hasExoLast starts out matching "no exoskeleton".
      */
     private boolean exoStateApplied = false;
     public static final float SCALE = 1.3F;
    public pooltoy_benign_orca(EntityType<? extends pooltoy_benign_orca> type, Level level) {
        super(type, level);
    }



    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        AttributePresets.dragonLike(attributes);
        // variantTick later writes f_22279_ and SWIM_SPEED again, with 1.075 and 0.95 or 0.15 and
        // 0.2 depending on exoskeleton presence.
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.05D);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.75D);
        attributes.m_22146_(ChangedAttributes.AIR_CAPACITY.get()).m_22100_(7.5D);
        attributes.m_22146_(ChangedAttributes.FALL_RESISTANCE.get()).m_22100_(2.5D);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0f);
    }

    @Override
    public void variantTick(Level level) {
        super.variantTick(level);
        var exo = Exoskeleton.getEntityExoskeleton(this.maybeGetUnderlying());
        // Only reapply when the exoskeleton state changes
        if (!exoStateApplied || hasExoLast != exo.isPresent()) {
            exoStateApplied = true;
            var attributes = this.m_21204_();
            if (exo.isPresent()) {
                attributes.m_22146_(Attributes.f_22279_).m_22100_(1.075D);
                attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.95D);
                attributes.m_22146_(ChangedAttributes.JUMP_STRENGTH.get()).m_22100_(1.0D);
            } else {
                attributes.m_22146_(Attributes.f_22279_).m_22100_(0.15D);
                attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_(0.2D);
                attributes.m_22146_(ChangedAttributes.JUMP_STRENGTH.get()).m_22100_(0.5D);
            }
            // Recorded before the variant lookup, so the state counts as applied even when no
            // variant instance is found below.
            hasExoLast = exo.isPresent();
            // Resolves to null when forEitherSafe yields nothing, which skips the variant
            // settings.
            var variant = IAbstractChangedEntity.forEitherSafe(this.maybeGetUnderlying()).map(IAbstractChangedEntity::getTransfurVariantInstance).orElse(null);
            if (variant != null) {
                variant.visionType = exo.isPresent() ? net.ltxprogrammer.changed.entity.VisionType.NORMAL : VisionType.BLIND;
                variant.itemUseMode = exo.isPresent() ? net.ltxprogrammer.changed.entity.UseItemMode.NORMAL : UseItemMode.NONE;
                variant.miningStrength = exo.isPresent() ? MiningStrength.NORMAL : MiningStrength.WEAK;

                // Called after the three fields are set, so it runs with the new vision, item use
                // and mining values.
                variant.refreshAttributes();
            }
        }
    }

    @Override
    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;}

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return getBackColor();}

    @Override
    public Color3 getBackColor() {
        return Color3.fromInt(0x242424);}

    @Override
    public Color3 getFrontColor() {
        return Color3.fromInt(0xf2f2f2);}

}
