// Stand-in for Changed: LatexRedPandaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexRedPanda;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexRedPandaRenderer extends AdvancedHumanoidRenderer<LatexRedPanda, AdvancedHumanoidModel<LatexRedPanda>> {
    public LatexRedPandaRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
