/*
 * Renders the pooltoy hypno cat entity using hypno_cat_model together with the pooltoy wolf armor
 * model set. Its constructor passes five objects to m_115326_: an emissive body layer, a
 * translucent latex body, a cape, custom eyes and a snouted gas mask. m_5478_ returns one fixed
 * texture, and m_7546_ squashes and stretches the pose around SCALE, following the entity's
 * simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.hypno_cat_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_hypno_cat;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.EmissiveBodyLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorPooltoyWolfModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoyhypnocatrenderer extends AdvancedHumanoidRenderer<pooltoy_hypno_cat, hypno_cat_model> {
    public Pooltoyhypnocatrenderer(EntityRendererProvider.Context context) {
        super(context, new hypno_cat_model(context.m_174023_(hypno_cat_model.LAYER_LOCATION)), ArmorPooltoyWolfModel.MODEL_SET, 0.5f);
        // The translucent layer is built here but passed to m_115326_ only after the emissive
        // layer, so the emissive layer comes first in the order of calls.
        final var translucent = new LatexTranslucentLayer<>(this, this.f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_hypno_cat.png"));
        // The emissive layer takes its own emissive texture, separate from the pooltoy hypno cat
        // latex texture used by the translucent layer.
        this.m_115326_(new EmissiveBodyLayer<>(this, changed_pooltoy_tfs.modResource("textures/emissive_hypno_cat.png")));
        this.m_115326_(translucent);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eyes use a fixed colour shared by every entity, and each iris gets the value 0.5f
        // through translucentIrisColorLeft and translucentIrisColorRight.
        this.m_115326_(new CustomEyesLayer<>(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(14408667)), CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    /**
     * The entity is not read, so every hypno cat shares this one texture path.
     */
    @Override
    public ResourceLocation m_5478_(pooltoy_hypno_cat entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_hypno_cat.png");
    }

    @Override
    protected void m_7546_(pooltoy_hypno_cat latexEntity, PoseStack poseStack, float partialTick) {
        // Squash and stretch around the 1.3x base size
        final float spring = latexEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // The spring is taken from the width and added to the height. With a simulated spring of
        // 0.4, spring is -0.05, so xz becomes SCALE + 0.05 and y becomes SCALE - 0.05. A spring of
        // zero leaves a uniform SCALE.
        float xz = 1.0F * pooltoy_hypno_cat.SCALE;

        xz /= 1.0F;
        xz -= spring;
        float y = xz + spring * 2f;
        poseStack.m_85841_(xz, y, xz);
    }
}
