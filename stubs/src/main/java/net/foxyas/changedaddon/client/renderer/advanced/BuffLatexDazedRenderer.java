// Stand-in for Changed Addon: BuffLatexDazedRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import net.foxyas.changedaddon.entity.advanced.BuffDazedLatexEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BuffLatexDazedRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/buff_dazed_latex.png");

    public BuffLatexDazedRenderer(EntityRendererProvider.Context context) {
        // This stub bakes a bare vanilla humanoid mesh on a 64 by 64 texture, while the real
        // renderer uses a model of its own.
        super(context, new AdvancedHumanoidModel(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
    }

    public ResourceLocation m_5478_(BuffDazedLatexEntity entity) {
        return TEXTURE;
    }
}
