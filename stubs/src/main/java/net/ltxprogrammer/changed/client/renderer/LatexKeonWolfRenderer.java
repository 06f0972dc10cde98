// Stand-in for Changed: LatexKeonWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexKeonWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexKeonWolfRenderer extends AdvancedHumanoidRenderer<LatexKeonWolf, AdvancedHumanoidModel<LatexKeonWolf>> {
    public LatexKeonWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
