// Stand-in for Changed: DarkLatexDoubleYufengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexDoubleYufeng;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexDoubleYufengRenderer extends AdvancedHumanoidRenderer<DarkLatexDoubleYufeng, AdvancedHumanoidModel<DarkLatexDoubleYufeng>> {
    public DarkLatexDoubleYufengRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
