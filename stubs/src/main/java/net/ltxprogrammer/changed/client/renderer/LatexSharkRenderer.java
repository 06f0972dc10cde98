// Stand-in for Changed: LatexSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.minecraft.resources.ResourceLocation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSharkRenderer extends AdvancedHumanoidRenderer<LatexShark, AdvancedHumanoidModel<LatexShark>> {
    public LatexSharkRenderer(EntityRendererProvider.Context context) {
        // Builds the model from a plain vanilla humanoid mesh, unlike Changed, where each form's
        // model carries its own geometry.
        super(context, new AdvancedHumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(LatexShark entity) {
        return new ResourceLocation("changed", "textures/latex_shark.png");
    }
}
