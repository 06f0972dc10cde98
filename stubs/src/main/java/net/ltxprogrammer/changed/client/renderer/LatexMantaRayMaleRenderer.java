// Stand-in for Changed: LatexMantaRayMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMantaRayMaleRenderer extends AdvancedHumanoidRenderer<LatexMantaRayMale, AdvancedHumanoidModel<LatexMantaRayMale>> {
    public LatexMantaRayMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
