/*
 * Renders the partial dark pooltoy wolf entity as a humanoid whose model and latex texture come in
 * a slim or normal variant, chosen by one boolean. forModelSize wraps the constructor so that each
 * variant can be registered as its own provider. Before each frame, render copies the underlying
 * client player's model properties onto f_115290_ and then hands off to the parent. m_7225_ builds
 * the render type from the entity's own skin texture, and m_7546_ scales the pose with a
 * spring-driven squash and stretch.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.dark_pooltoy_wolf_partial_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.dark_pooltoy_wolf_partial;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleWolfModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoydarkpartialrenderer extends AdvancedHumanoidRenderer<dark_pooltoy_wolf_partial, dark_pooltoy_wolf_partial_model> {

    /**
     * The same boolean picks both the model layer location and the texture path for the latex
     * layer, so a slim model is always paired with the slim texture.
     */
    public Pooltoydarkpartialrenderer(EntityRendererProvider.Context context, boolean use_slim_model) {
        super(context, dark_pooltoy_wolf_partial_model.human(context.m_174023_(use_slim_model ? dark_pooltoy_wolf_partial_model.LAYER_LOCATION_HUMAN_SLIM : dark_pooltoy_wolf_partial_model.LAYER_LOCATION_HUMAN)), ArmorLatexMaleWolfModel.MODEL_SET, 0.5f);
        // The latex layer is kept in a local because the particles layer below reuses its model
        // and texture function, so it must be built before that line.
        var latex = new TransparentLatexPartialLayer(this, dark_pooltoy_wolf_partial_model.latex(context.m_174023_(use_slim_model ? dark_pooltoy_wolf_partial_model.LAYER_LOCATION_LATEX_SLIM : dark_pooltoy_wolf_partial_model.LAYER_LOCATION_LATEX)), use_slim_model ? changed_pooltoy_tfs.modResource("textures/dark_latex_wolf_partial_slim.png") : changed_pooltoy_tfs.modResource("textures/dark_latex_wolf_partial.png"));
        this.m_115326_(latex);
        // The particles take latex.getModel() and latex.getTextureFunction(), so they follow the
        // same slim or normal choice as the latex layer.
        this.m_115326_(new LatexParticlesLayer<>(this).addModel(latex.getModel(), latex.getTextureFunction()));
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
    }

    /**
     * Returns a lambda that captures use_slim_model, so the constructor runs later with whatever
     * context it is given; call it once with true and once with false to get both variants.
     */
    public static EntityRendererProvider<dark_pooltoy_wolf_partial> forModelSize(boolean use_slim_model) {
        return context -> new Pooltoydarkpartialrenderer(context, use_slim_model);
    }

    /**
     * Delegates to the entity, so each entity supplies its own skin texture instead of a fixed
     * path.
     */
    @Override
    public ResourceLocation m_5478_(dark_pooltoy_wolf_partial entity) {
        return entity.getSkinTextureLocation();
    }

    /**
     * The render type depends only on the texture that m_5478_ returns for the entity, so any
     * change to that texture choice carries over here.
     */
    @Override
    protected RenderType m_7225_(dark_pooltoy_wolf_partial entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return RenderType.m_110473_(this.m_5478_(entity));
    }

    @Override
    public void render(dark_pooltoy_wolf_partial latexEntity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // A null underlying player, or one that is not an AbstractClientPlayer, fails the
        // instanceof check and takes the defaultModelProperties branch, so one of the two calls
        // runs on every frame.
        if (latexEntity.getUnderlyingPlayer() instanceof AbstractClientPlayer player)
            this.f_115290_.setModelProperties(player);
        else
            this.f_115290_.defaultModelProperties();

        // The properties are set before this call so that the parent renders with them.
        super.render(latexEntity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    protected void m_7546_(dark_pooltoy_wolf_partial latexEntity, PoseStack poseStack, float partialTick) {
        // Squash and stretch around the 1.3x base size
        final float spring = latexEntity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125f;
        // The vertical spring, scaled by -0.125, is taken from the width and added to the height.
        // With a simulated spring of 0.4, spring is -0.05, so xz becomes SCALE + 0.05 and y
        // becomes SCALE - 0.05, giving a wider and shorter body. A spring of zero leaves a uniform
        // SCALE.
        float xz = 1.0F * dark_pooltoy_wolf_partial.SCALE;

        xz /= 1.0F;
        xz -= spring;
        // y works out to SCALE + spring, so height and width move by the same amount in opposite
        // directions.
        float y = xz + spring * 2f;
        poseStack.m_85841_(xz, y, xz);
    }
}
