// Stand-in for Changed: LatexPinkDeerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexPinkDeer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexPinkDeerRenderer extends AdvancedHumanoidRenderer<LatexPinkDeer, AdvancedHumanoidModel<LatexPinkDeer>> {
    public LatexPinkDeerRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
