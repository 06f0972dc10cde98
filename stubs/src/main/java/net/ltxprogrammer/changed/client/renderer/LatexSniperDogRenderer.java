// Stand-in for Changed: LatexSniperDogRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.SniperDog;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSniperDogRenderer extends AdvancedHumanoidRenderer<SniperDog, AdvancedHumanoidModel<SniperDog>> {
    public LatexSniperDogRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
