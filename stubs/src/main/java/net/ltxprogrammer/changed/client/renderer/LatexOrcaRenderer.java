// Stand-in for Changed: LatexOrcaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexOrca;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexOrcaRenderer extends AdvancedHumanoidRenderer<LatexOrca, AdvancedHumanoidModel<LatexOrca>> {
    public LatexOrcaRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
