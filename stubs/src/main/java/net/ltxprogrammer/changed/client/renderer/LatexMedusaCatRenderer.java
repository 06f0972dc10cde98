// Stand-in for Changed: LatexMedusaCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMedusaCat;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMedusaCatRenderer extends AdvancedHumanoidRenderer<LatexMedusaCat, AdvancedHumanoidModel<LatexMedusaCat>> {
    public LatexMedusaCatRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
