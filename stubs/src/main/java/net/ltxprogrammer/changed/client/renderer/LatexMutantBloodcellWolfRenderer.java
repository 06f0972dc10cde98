// Stand-in for Changed: LatexMutantBloodcellWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMutantBloodcellWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMutantBloodcellWolfRenderer extends AdvancedHumanoidRenderer<LatexMutantBloodcellWolf, AdvancedHumanoidModel<LatexMutantBloodcellWolf>> {
    public LatexMutantBloodcellWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
