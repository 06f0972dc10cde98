// Stand-in for Changed: LatexWatermelonCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexWatermelonCat;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexWatermelonCatRenderer extends AdvancedHumanoidRenderer<LatexWatermelonCat, AdvancedHumanoidModel<LatexWatermelonCat>> {
    public LatexWatermelonCatRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
