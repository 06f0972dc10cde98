// Stand-in for Changed: LatexMimicPlantRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.minecraft.resources.ResourceLocation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMimicPlantRenderer extends AdvancedHumanoidRenderer<LatexMimicPlant, AdvancedHumanoidModel<LatexMimicPlant>> {
    /**
     * This stub uses a plain vanilla humanoid mesh, unlike Changed, which bakes a species model
     * from the context's layers.
     */
    public LatexMimicPlantRenderer(EntityRendererProvider.Context context) {
        super(context, new AdvancedHumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(LatexMimicPlant entity) {
        return new ResourceLocation("changed", "textures/latex_mimic_plant.png");
    }
}
