/*
 * Draws the lizard's shell layer with the opaque texture that PooltoyLizardShellTexture builds,
 * and falls back to a plain LatexTranslucentLayer over the original texture whenever that build
 * has failed. Every draw path (getTexture, render and the first-person arms) calls
 * PooltoyLizardShellTexture.ensure() first. That call builds the texture lazily on first use and
 * caches the result until the next resource reload, so the chosen path can change after a reload.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.model.LatexTranslucentLizardModel;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

/** The stock lizard shell drawn with the opaque copy of its texture, or with the original texture if that copy is unavailable. */
public final class PooltoyLizardShellLayer
        extends LatexTranslucentLayer<LatexTranslucentLizard, LatexTranslucentLizardModel> {
    /**
     * Built once in the constructor next to the main layer, so switching paths at draw time never
     * allocates a layer.
     */
    private final LatexTranslucentLayer<LatexTranslucentLizard, LatexTranslucentLizardModel> fallback;

    public PooltoyLizardShellLayer(RenderLayerParent<LatexTranslucentLizard, LatexTranslucentLizardModel> parent,
                                   LatexTranslucentLizardModel model) {
        super(parent, model, PooltoyLizardShellTexture.TEXTURE);
        // If texture loading fails, retain the native translucent material.
        fallback = new LatexTranslucentLayer<>(parent, model, PooltoyLizardShellTexture.ORIGINAL);
    }

    public ResourceLocation getTexture() {
        // Reports whichever texture is actually being drawn, so it matches the branch taken in
        // render.
        return PooltoyLizardShellTexture.ensure()
                ? PooltoyLizardShellTexture.TEXTURE : PooltoyLizardShellTexture.ORIGINAL;
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light,
                       LatexTranslucentLizard body, float swing, float amount,
                       float partial, float age, float yaw, float pitch) {
        // After the first call, ensure() only reads cached flags, so checking it on every frame
        // stays cheap.
        if (PooltoyLizardShellTexture.ensure()) {
            super.m_6494_(pose, buffers, light, body, swing, amount, partial, age, yaw, pitch);
        } else {
            fallback.m_6494_(pose, buffers, light, body, swing, amount, partial, age, yaw, pitch);
        }
    }

    @Override
    public void renderFirstPersonOnArms(PoseStack pose, MultiBufferSource buffers, int light,
                                        LatexTranslucentLizard body, HumanoidArm arm,
                                        PartPose ratioOffset, float partial) {
        // The arms use the same test as render, so the first-person and world views never disagree
        // on the texture.
        if (PooltoyLizardShellTexture.ensure()) {
            super.renderFirstPersonOnArms(pose, buffers, light, body, arm, ratioOffset, partial);
        } else {
            fallback.renderFirstPersonOnArms(pose, buffers, light, body, arm, ratioOffset, partial);
        }
    }
}
