// Stand-in for Changed Addon: Exp6Renderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

import java.util.List;
import net.foxyas.changedaddon.entity.simple.Exp6Entity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Exp6Renderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/exp6.png");

    /**
     * The layer list typed to this renderer's entity; the same list object as the one the
     * living-entity renderer draws.
     */
    protected final List<RenderLayer<Exp6Entity, ?>> f_115291_;

    public Exp6Renderer(EntityRendererProvider.Context context) {
        super(context, new AdvancedHumanoidModel(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_()), null, 0.5F);
        this.f_115291_ = (List) super.f_115291_;
    }

    public ResourceLocation m_5478_(Exp6Entity entity) {
        return TEXTURE;
    }
}
