// Stand-in for Changed: WhiteLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.minecraft.resources.ResourceLocation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexWolfMaleRenderer extends AdvancedHumanoidRenderer<WhiteLatexWolfMale, AdvancedHumanoidModel<WhiteLatexWolfMale>> {
    public WhiteLatexWolfMaleRenderer(EntityRendererProvider.Context context) {
        // Bare vanilla humanoid mesh with no layers; Changed bakes this entity's own model and
        // adds layers.
        super(context, new AdvancedHumanoidModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(WhiteLatexWolfMale entity) {
        return new ResourceLocation("changed", "textures/white_latex_wolf_male.png");
    }
}
