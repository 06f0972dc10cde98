/*
 * Renders the pooltoy pink deer on its baked deer model, reusing the Changed male dragon armor
 * model set for armor. Layers go on in the order translucent latex, cape, custom eyes, snouted gas
 * mask. m_5478_ gives the main texture, and m_7546_ scales the pose stack each frame from SCALE
 * and the vertical spring.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.pink_deer_model;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_pink_deer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleDragonModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoypinkdeerrenderer extends AdvancedHumanoidRenderer<pooltoy_pink_deer, pink_deer_model> {
    public Pooltoypinkdeerrenderer(EntityRendererProvider.Context pContext) {
        // Armor comes from the male dragon model set, not a deer-specific one; 0.5 is handed to
        // the parent constructor.
        super(pContext, new pink_deer_model(pContext.m_174023_(pink_deer_model.LAYER_LOCATION)), ArmorLatexMaleDragonModel.MODEL_SET, (float)0.5);

        final LatexTranslucentLayer<pooltoy_pink_deer, pink_deer_model> translucent =
                new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_pink_deer.png"));
        // First layer registered, so it renders ahead of the other three.
        this.m_115326_(translucent);

        this.m_115326_(TransfurCapeLayer.normalCape(this,pContext.m_174027_()));
        this.m_115326_(new CustomEyesLayer<>(this, pContext.m_174027_(),
                CustomEyesLayer.fixedColor(Color3.fromInt(0xdbdbdb)),
                CustomEyesLayer.translucentIrisColorLeft(0.5f),
                CustomEyesLayer.translucentIrisColorRight(0.5f)
        ));
        this.m_115326_(GasMaskLayer.forSnouted(this,pContext.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_pink_deer pEntity) {
        // Body texture; the translucent layer reads a different file.
        return changed_pooltoy_tfs.modResource("textures/valve_pink_deer.png");
    }

    @Override
    protected void m_7546_(pooltoy_pink_deer entity, PoseStack poseStack, float partialTick) {
        final float size = pooltoy_pink_deer.SCALE;
        final float scaleFactor = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        // A positive spring flattens and widens the model, and a negative one lengthens and
        // narrows it, with each axis moving by scaleFactor / 8 from SCALE; for example, a spring
        // of 0.4 shifts each axis by 0.05.
        poseStack.m_85841_(size + scaleFactor * 0.125F, size - scaleFactor * 0.125F, size + scaleFactor * 0.125F);
    }

}
