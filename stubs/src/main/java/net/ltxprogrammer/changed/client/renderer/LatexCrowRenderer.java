// Stand-in for Changed: LatexCrowRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexCrow;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexCrowRenderer extends AdvancedHumanoidRenderer<LatexCrow, AdvancedHumanoidModel<LatexCrow>> {
    public LatexCrowRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
