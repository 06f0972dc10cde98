/*
 * Renders the benign orca pool toy with benign_orca_model and the orca armor model set, drawing
 * valve_benign_orca.png as the base texture. The constructor adds only a translucent layer and a
 * cape layer, with no eye or gas mask layer. m_7546_ applies a per-frame scale around
 * pooltoy_benign_orca.SCALE that wobbles with the simulated vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.benign_orca_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_benign_orca;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexOrcaModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoybenignorcarenderer extends AdvancedHumanoidRenderer <pooltoy_benign_orca, benign_orca_model> {
    public Pooltoybenignorcarenderer(EntityRendererProvider.Context context) {
        super(context, new benign_orca_model(context.m_174023_(benign_orca_model.LAYER_LOCATION)), ArmorLatexOrcaModel.MODEL_SET, 0.5F);
        // The translucent pass reads pooltoy_benign_orca.png, not the valve texture returned by
        // m_5478_.
        LatexTranslucentLayer<pooltoy_benign_orca, benign_orca_model> translucent = new LatexTranslucentLayer<>(this, this.f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_benign_orca.png"));
        this.m_115326_(translucent);
        this.m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
    }


    @Override
    public ResourceLocation m_5478_(pooltoy_benign_orca entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_benign_orca.png");
    }

    @Override
    protected void m_7546_(pooltoy_benign_orca entity, PoseStack poseStack, float partialTick) {
        float size = pooltoy_benign_orca.SCALE;
        // The spring reading is turned into an offset by multiplying it by -0.125; a reading of
        // 1.0 gives -0.125.
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick) * -0.125F;
        // The offset widens xz and shortens y by equal amounts, keeping their sum at 2 * size.
        // With size 1.0 and offset -0.125, xz = 1.125 and y = 0.875.
        float xz = size - spring;
        float y = size + spring;
        poseStack.m_85841_(xz, y, xz);
    }
}
