/*
 * Renders the female pooltoy squid dog on the Changed humanoid renderer. The constructor bakes the
 * squid_dog_female model, sets the female squid dog armor, and adds a translucent overlay, a cape,
 * eyes and a gas mask. m_5478_ returns a fixed base texture. m_7546_ squashes or stretches the
 * pose each frame from the entity's vertical spring around its SCALE.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;
import com.garnovel.changed_pooltoy_tfs.entity.model.squid_dog_female;
import com.garnovel.changed_pooltoy_tfs.entity.pooltoy.pooltoy_squid_dog_female;
import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.CustomEyesLayer;
import net.ltxprogrammer.changed.client.renderer.layers.GasMaskLayer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexTranslucentLayer;
import net.ltxprogrammer.changed.client.renderer.layers.TransfurCapeLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexFemaleSquidDogModel;
import net.ltxprogrammer.changed.entity.SpringType;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class Pooltoysquiddogfemalerenderer extends AdvancedHumanoidRenderer<pooltoy_squid_dog_female, squid_dog_female> {

    public Pooltoysquiddogfemalerenderer(EntityRendererProvider.Context context) {
        // The female squid dog armor model set supplies the armor shapes for this body.
        super(context, new squid_dog_female(context.m_174023_(squid_dog_female.LAYER_LOCATION)), ArmorLatexFemaleSquidDogModel.MODEL_SET, 0.5F);

        // The overlay reuses f_115290_, the model handed to super, and draws it with the pooltoy
        // texture rather than the valve base texture.
        LatexTranslucentLayer<pooltoy_squid_dog_female, squid_dog_female> translucentLayer = new LatexTranslucentLayer<>(this, f_115290_, changed_pooltoy_tfs.modResource("textures/pooltoy_squid_dog_female.png"));
        m_115326_(translucentLayer);
        m_115326_(TransfurCapeLayer.normalCape(this, context.m_174027_()));
        // The eyes get one fixed colour from the packed integer, and each iris is set to 0.5
        // translucency.
        m_115326_(new CustomEyesLayer<>(this, context.m_174027_(), CustomEyesLayer.fixedColor(Color3.fromInt(14408667)), CustomEyesLayer.translucentIrisColorLeft(0.5f), CustomEyesLayer.translucentIrisColorRight(0.5f)));
        m_115326_(GasMaskLayer.forSnouted(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(pooltoy_squid_dog_female entity) {
        return changed_pooltoy_tfs.modResource("textures/valve_squid_dog_female.png");
    }

    @Override
    protected void m_7546_(pooltoy_squid_dog_female entity, PoseStack poseStack, float partialTick) {
        float spring = entity.getSimulatedSpring(SpringType.MODERATE_STRONG, SpringType.Direction.VERTICAL, partialTick);
        // The factor -0.125 damps the spring to an eighth and inverts it, so a positive raw spring
        // flattens the body.
        spring *= -0.125f;
        float baseSize = pooltoy_squid_dog_female.SCALE;

        // Traced: base 1.0, raw spring 0.4, spring -0.05, so xz = 1.05 and y = 0.95. xz + y always
        // equals twice the base.
        float xz = baseSize - spring;
        float y = baseSize + spring;

        // x and z share one factor so the bulge stays even, and with zero spring all axes are
        // exactly SCALE.
        poseStack.m_85841_(xz, y, xz);
    }
}
