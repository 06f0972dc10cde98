// Stand-in for Changed: LatexTranslucentLizardRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.minecraft.resources.ResourceLocation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.model.LatexTranslucentLizardModel;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexTranslucentLizardRenderer extends AdvancedHumanoidRenderer<LatexTranslucentLizard, LatexTranslucentLizardModel> {
    public LatexTranslucentLizardRenderer(EntityRendererProvider.Context context) {
        // The lizard model is fed a plain vanilla humanoid mesh in this stub, unlike Changed,
        // where the model carries its own lizard geometry that the two layers below draw over.
        super(context, new LatexTranslucentLizardModel(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
        // The see-through shell over the body, then the latex particles.
        this.m_115326_(new LatexTranslucentLayer<>(this, this.m_7200_(), new ResourceLocation("changed", "textures/latex_translucent_lizard_outer.png")));
        this.m_115326_(new LatexParticlesLayer<>(this, this.m_7200_()));
    }

    @Override
    public ResourceLocation m_5478_(LatexTranslucentLizard entity) {
        return new ResourceLocation("changed", "textures/latex_translucent_lizard.png");
    }
}
