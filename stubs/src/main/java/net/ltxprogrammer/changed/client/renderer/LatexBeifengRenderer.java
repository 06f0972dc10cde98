// Stand-in for Changed: LatexBeifengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.Beifeng;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBeifengRenderer extends AdvancedHumanoidRenderer<Beifeng, AdvancedHumanoidModel<Beifeng>> {
    public LatexBeifengRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
