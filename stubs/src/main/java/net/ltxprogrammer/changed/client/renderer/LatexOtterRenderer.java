// Stand-in for Changed: LatexOtterRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexOtter;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexOtterRenderer extends AdvancedHumanoidRenderer<LatexOtter, AdvancedHumanoidModel<LatexOtter>> {
    public LatexOtterRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
