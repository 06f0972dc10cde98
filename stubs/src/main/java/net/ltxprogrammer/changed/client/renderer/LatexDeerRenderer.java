// Stand-in for Changed: LatexDeerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexDeer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexDeerRenderer extends AdvancedHumanoidRenderer<LatexDeer, AdvancedHumanoidModel<LatexDeer>> {
    public LatexDeerRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
