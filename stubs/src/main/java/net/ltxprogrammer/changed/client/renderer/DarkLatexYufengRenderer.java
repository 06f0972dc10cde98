// Stand-in for Changed: DarkLatexYufengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexYufeng;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexYufengRenderer extends AdvancedHumanoidRenderer<DarkLatexYufeng, AdvancedHumanoidModel<DarkLatexYufeng>> {
    public DarkLatexYufengRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
