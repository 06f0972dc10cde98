// Stand-in for Changed: LatexMingCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMingCat;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMingCatRenderer extends AdvancedHumanoidRenderer<LatexMingCat, AdvancedHumanoidModel<LatexMingCat>> {
    public LatexMingCatRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
