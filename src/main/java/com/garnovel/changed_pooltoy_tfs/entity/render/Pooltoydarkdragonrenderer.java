/*
 * Renders the dark_pooltoy_dragon entity with dark_dragon_model and the male dragon armor model
 * set, using valve_dark_dragon.png for the base texture. The constructor adds a translucent layer,
 * a cape, custom eyes and a snouted gas mask, in that order. On each frame, m_7546_ scales the
 * pose stack around dark_pooltoy_dragon.SCALE, letting the simulated vertical spring squash or
 * stretch the toy.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.dark_dragon_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.dark_pooltoy_dragon;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleDragonModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoydarkdragonrenderer extends AdvancedHumanoidRenderer<dark_pooltoy_dragon,dark_dragon_model> {
    public Pooltoydarkdragonrenderer(EntityRendererProvider.Context context) {
        super(context, new dark_dragon_model(context.m_174023_(dark_dragon_model.LAYER_LOCATION)), ArmorLatexMaleDragonModel.MODEL_SET, 0.5F);
        // The translucent pass uses dark_pooltoy_dragon.png, a different path from the
        // valve_dark_dragon.png that m_5478_ returns for the base draw.
        LatexTranslucentLayer<dark_pooltoy_dragon, dark_dragon_model> translucent = new LatexTranslucentLayer<>(this, this.f_115290_, changed_pooltoy_tfs.modResource("textures/dark_pooltoy_dragon.png"));
        this.m_115326_(translucent);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // A fixed color made from 0xdbdbdb is used for the eyes, and each iris is drawn at 0.5
        // translucency.
        this.m_115326_(new CustomEyesLayer<>(this,context.m_174027_(),
                CustomEyesLayer.fixedColor(Color3.fromInt(0xdbdbdb)), CustomEyesLayer.translucentIrisColorLeft(0.5F), CustomEyesLayer.translucentIrisColorRight(0.5F)));
        this.m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(dark_pooltoy_dragon entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_dark_dragon.png");
    }

    @Override
    protected void m_7546_(dark_pooltoy_dragon entity, PoseStack poseStack, float partialTick) {
        float size = dark_pooltoy_dragon.SCALE;
        // Multiplying by -0.125 reverses the reading and divides it by 8; for example, 0.8 gives
        // -0.1.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // The same offset is subtracted from xz and added to y, so xz + y is always 2 * size. With
        // size 1.0 and offset -0.1, xz = 1.1 and y = 0.9.
        float xz = size - spring;
        float y = size + spring;
        poseStack.m_85841_(xz, y, xz);
    }

}
