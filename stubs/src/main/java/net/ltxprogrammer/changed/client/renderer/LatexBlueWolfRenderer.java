// Stand-in for Changed: LatexBlueWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.minecraft.resources.ResourceLocation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * This stub passes a plain vanilla humanoid mesh and null armor, unlike Changed's species-specific
 * model and armor.
 */
public class LatexBlueWolfRenderer extends AdvancedHumanoidRenderer<LatexBlueWolf, AdvancedHumanoidModel<LatexBlueWolf>> {
    public LatexBlueWolfRenderer(EntityRendererProvider.Context context) {
        super(context, new AdvancedHumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(LatexBlueWolf entity) {
        return new ResourceLocation("changed", "textures/latex_blue_wolf.png");
    }
}
