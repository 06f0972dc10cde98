/*
 * Renders the pooltoy siren, a legless body, on the Changed humanoid renderer. The constructor
 * bakes the siren model, picks armor split between an upper-body set and an abdomen set, and adds
 * a translucent overlay, a cape, eyes and a gas mask. m_5478_ fixes the base texture. m_7546_
 * turns the entity's vertical spring into a squash-and-stretch scale around the entity's SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.siren_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_siren;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorModelPicker;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorSirenAbdomenModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorSirenUpperBodyModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoysirenrenderer extends AdvancedHumanoidRenderer<pooltoy_siren, siren_model> {

    public Pooltoysirenrenderer(EntityRendererProvider.Context context) {
        // ArmorModelPicker.legless combines the siren upper-body and abdomen armor sets, so armor
        // follows the tail body rather than a legged one.
        super(context, new siren_model(context.m_174023_(siren_model.LAYER_LOCATION)), ArmorModelPicker.legless(context.m_174027_(), ArmorSirenUpperBodyModel.MODEL_SET, ArmorSirenAbdomenModel.MODEL_SET), 0.5F);

        // The overlay redraws f_115290_, the same model handed to super, with the pooltoy texture;
        // the base texture is the valve one from m_5478_.
        LatexTranslucentLayer<pooltoy_siren, siren_model> translucentLayer = new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_siren.png"));
        m_115326_(translucentLayer);
        m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // A single fixed colour from the packed integer tints the eyes, with left and right irises
        // each at 0.5 translucency.
        m_115326_(new CustomEyesLayer<>(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(14408667)), CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_siren entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_siren.png");
    }

    @Override
    protected void m_7546_(pooltoy_siren entity, PoseStack poseStack, float partialTick) {
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        // The factor -0.125 cuts the spring to an eighth and flips its direction, so upward spring
        // flattens the body.
        spring *= -0.125f;
        float baseSize = pooltoy_siren.SCALE;

        // Worked case: base 1.0 and raw spring 0.4 give spring -0.05, then xz = 1.05 and y = 0.95.
        // xz + y is always twice the base, so width gained equals height lost.
        float xz = baseSize - spring;
        float y = baseSize + spring;

        // Applying xz to both horizontal axes keeps the squash round. At zero spring the siren is
        // drawn at exactly SCALE on all three axes.
        poseStack.m_85841_(xz, y, xz);
    }
}
