/*
 * Renders the pooltoy snake, a legless body, with the Changed humanoid renderer. The constructor
 * bakes the snake model and combines upper-body and abdomen armor sets. It then adds a translucent
 * overlay, a cape, eyes and a gas mask. Per frame, m_7546_ scales the pose around the entity's
 * SCALE by its simulated vertical spring, so the toy squashes and stretches as it moves.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.snake_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_snake;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorSnakeAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorSnakeUpperBodyModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoysnakerenderer extends AdvancedHumanoidRenderer<pooltoy_snake, snake_model> {

    public Pooltoysnakerenderer(EntityRendererProvider.Context context) {
        // Because the body has no legs, armor comes from ArmorModelPicker.legless using the snake
        // upper-body set for the top and the abdomen set below.
        super(context, new snake_model(context.m_174023_(snake_model.LAYER_LOCATION)), ArmorModelPicker.legless(context.m_174027_(), ArmorSnakeUpperBodyModel.MODEL_SET, ArmorSnakeAbdomenModel.MODEL_SET), 0.5F);

        // The translucent overlay reuses f_115290_, the model passed to super, but with the
        // pooltoy texture instead of the valve texture from m_5478_.
        LatexTranslucentLayer<pooltoy_snake, snake_model> translucentLayer = new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_snake.png"));
        m_115326_(translucentLayer);
        m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eyes take one fixed colour from the packed integer; both irises are set to 0.5
        // translucency.
        m_115326_(new CustomEyesLayer<>(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(14408667)), CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_snake entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_snake.png");
    }

    @Override
    protected void m_7546_(pooltoy_snake entity, PoseStack poseStack, float partialTick) {
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        // Multiplying by -0.125 both damps the spring to one eighth and inverts it, so a positive
        // raw spring squashes the snake.
        spring *= -0.125f;
        float baseSize = pooltoy_snake.SCALE;

        // Traced: base 1.0, raw spring -0.8, spring 0.1, giving xz = 0.9 and y = 1.1. Whatever the
        // spring, xz + y equals twice the base, so stretching upward narrows the body by the same
        // amount.
        float xz = baseSize - spring;
        float y = baseSize + spring;

        // Using xz for both x and z keeps the horizontal cross-section even, and with zero spring
        // the scale collapses to a uniform SCALE.
        poseStack.m_85841_(xz, y, xz);
    }
}
