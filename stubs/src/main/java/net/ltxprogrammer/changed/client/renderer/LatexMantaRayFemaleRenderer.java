// Stand-in for Changed: LatexMantaRayFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMantaRayFemaleRenderer extends AdvancedHumanoidRenderer<LatexMantaRayFemale, AdvancedHumanoidModel<LatexMantaRayFemale>> {
    public LatexMantaRayFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
