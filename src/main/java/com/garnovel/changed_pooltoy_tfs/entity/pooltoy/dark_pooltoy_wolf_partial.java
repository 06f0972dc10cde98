/*
 * Defines a partial dark pooltoy wolf entity with attribute values, colors and transfur mode NONE.
 * It also implements ComplexRenderer by supplying a skin texture and a model name on the client.
 * Both client methods read from the underlying player when it is an AbstractClientPlayer, and
 * otherwise fall back to DefaultPlayerSkin keyed on this entity's m_20148_ value.
 */
package com.garnovel.changed_pooltoy_tfs.entity.pooltoy;

import com.garnovel.changed_pooltoy_tfs.entity.AbstractInflatablePooltoy;

import net.ltxprogrammer.changed.entity.ComplexRenderer;
import net.ltxprogrammer.changed.entity.EntityColorProvider;
import net.ltxprogrammer.changed.init.ChangedAttributes;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;

public class dark_pooltoy_wolf_partial extends AbstractInflatablePooltoy implements ComplexRenderer, EntityColorProvider{

     public static final float SCALE = 1.3F;
    public dark_pooltoy_wolf_partial(EntityType<? extends dark_pooltoy_wolf_partial> type, Level level) {
        super(type, level);
    }

    @Override
    protected void setAttributes(AttributeMap attributes) {
        super.setAttributes(attributes);
        // These differ from the full dark wolves: 1.025 instead of 1.05 here, and 0.975 instead of
        // 0.75 for SWIM_SPEED. No AIR_CAPACITY is set.
        attributes.m_22146_(Attributes.f_22279_).m_22100_(1.025D);
        attributes.m_22146_(ForgeMod.SWIM_SPEED.get()).m_22100_( 0.975D);
        attributes.m_22146_(Attributes.f_22276_).m_22100_(16.0f);
        attributes.m_22146_(ChangedAttributes.FALL_RESISTANCE.get()).m_22100_(2.5D);


    }

    @Override
    public net.ltxprogrammer.changed.entity.TransfurMode getTransfurMode() {
        return net.ltxprogrammer.changed.entity.TransfurMode.NONE;}

    @Override
    protected boolean targetSelectorTest(LivingEntity entity) {
        return false;
    }

    /**
     * Marked client-only, so it exists only on the client side. A null or non-client underlying
     * player fails the instanceof check and takes the default-skin branch.
     */
    @OnlyIn(Dist.CLIENT)
    public ResourceLocation getSkinTextureLocation() {
        if (this.getUnderlyingPlayer() instanceof AbstractClientPlayer clientPlayer)
            return clientPlayer.m_108560_();
        else
            return DefaultPlayerSkin.m_118627_(this.m_20148_());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public String getModelName() {
        // Uses the same test as getSkinTextureLocation. When there is a client player, both the
        // name and the texture come from it; otherwise both come from DefaultPlayerSkin keyed on
        // m_20148_.
        if (this.getUnderlyingPlayer() instanceof AbstractClientPlayer clientPlayer)
            return clientPlayer.m_108564_();
        else
            return DefaultPlayerSkin.m_118629_(this.m_20148_());
    }

    @Override
    public Color3 getTransfurColor(net.ltxprogrammer.changed.entity.TransfurCause cause) {
        return getBackColor();}

    @Override
    public Color3 getBackColor() {
        return Color3.fromInt(0x2f2f2f);} //colore primario wolf

    @Override
    public Color3 getFrontColor() {
        return Color3.fromInt(0xdbdbdb);} //colore secondario wolf

}
