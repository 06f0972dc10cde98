/*
 * Draws the alien pool toy using a custom model, a base texture returned by m_5478_, and a stack
 * of layers added in the constructor. On each frame, m_7546_ scales the pose stack by
 * pooltoy_alien.SCALE, squashed and stretched by the entity's simulated vertical spring. The toy
 * therefore wobbles while the sum of its width and height scales stays fixed.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.alien_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_alien;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexAlienModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoyalienrenderer extends AdvancedHumanoidRenderer<pooltoy_alien, alien_model> {
    public Pooltoyalienrenderer(EntityRendererProvider.Context context) {
        super(context, new alien_model(context.m_174023_(alien_model.LAYER_LOCATION)), ArmorLatexAlienModel.MODEL_SET, 0.5F);
        // The translucent layer is bound to the model held in f_115290_ and draws
        // pooltoy_alien.png, which is separate from the valve texture that m_5478_ returns.
        LatexTranslucentLayer<pooltoy_alien, alien_model> translucent = new LatexTranslucentLayer<>(this, this.f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_alien.png"));
        this.m_115326_(translucent);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eye layer uses a fixed color built from 0xdbdbdb, and both irises are drawn at 0.5
        // translucency.
        this.m_115326_(new CustomEyesLayer<>(this,context.m_174027_(),
                CustomEyesLayer.fixedColor(Color3.fromInt(0xdbdbdb)), CustomEyesLayer.translucentIrisColorLeft(0.5F), CustomEyesLayer.translucentIrisColorRight(0.5F)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_alien entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_alien.png");
    }

    @Override
    protected void m_7546_(pooltoy_alien entity, PoseStack poseStack, float partialTick) {
        float size = pooltoy_alien.SCALE;
        // The spring reading is multiplied by -0.125, so a reading of 0.8 becomes -0.1 and a
        // negative reading becomes a positive offset.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // Width and depth move opposite to height by the same amount, so xz + y always equals 2 *
        // size. With size 1.0 and spring -0.1, xz = 1.1 and y = 0.9, which gives a wider, flatter
        // toy.
        float xz = size - spring;
        float y = size + spring;
        poseStack.m_85841_(xz, y, xz);
    }
}
