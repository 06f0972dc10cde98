// Stand-in for Changed: LatexSiameseCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSiameseCat;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSiameseCatRenderer extends AdvancedHumanoidRenderer<LatexSiameseCat, AdvancedHumanoidModel<LatexSiameseCat>> {
    public LatexSiameseCatRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
