// Stand-in for Changed: LatexTrafficConeDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexTrafficConeDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexTrafficConeDragonRenderer extends AdvancedHumanoidRenderer<LatexTrafficConeDragon, AdvancedHumanoidModel<LatexTrafficConeDragon>> {
    public LatexTrafficConeDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
