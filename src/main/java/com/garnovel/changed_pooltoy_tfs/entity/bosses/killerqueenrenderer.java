/*
 * Sets up the client renderer for the latex Killer Queen. The constructor bakes its humanoid
 * model, supplies the armor model set and a 0.5 shadow, and then stacks the extra render layers.
 * m_5478_ points every instance at one mod texture.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexParticlesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleCatModel;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Client renderer for the Killer Queen boss, using {@link killer_queen_model}
 * with particle, cape, gas mask and custom eye layers.
 */
public class killerqueenrenderer extends
		AdvancedHumanoidRenderer<latex_killer_queen, killer_queen_model> {

	public killerqueenrenderer(EntityRendererProvider.Context context) {
		super(context, new killer_queen_model(
				context.m_174023_(killer_queen_model.LAYER_LOCATION)),
				ArmorLatexMaleCatModel.MODEL_SET, 0.5f);
		// Layers draw in the order they are added, so the particles come first and the custom eyes
		// last, on top of the rest.
		this.m_115326_(new LatexParticlesLayer(this,
		                m_7200_()));
		this.m_115326_(TransfurCapeLayer.normalCape(this,
				context.m_174027_()));
		this.m_115326_(GasMaskLayer.forSnouted(this,
                context.m_174027_()));
		// The sclera is fixed at 0xD874BA and both irises are fixed white, so eye colour never
		// varies between entities.
		this.m_115326_(CustomEyesLayer.builder(this,
                context.m_174027_())
            .withSclera(Color3.fromInt(0xD874BA))
            .withIris(CustomEyesLayer.fixedColor(Color3.WHITE),
                CustomEyesLayer.fixedColor(Color3.WHITE))
            .build());

	}

	@Override
	public ResourceLocation m_5478_(latex_killer_queen entity) {
		// The texture is resolved under the mod's own namespace.
		return changed_pooltoy_tfs
				.modResource("textures/latex_killer_queen.png");
	}
}
