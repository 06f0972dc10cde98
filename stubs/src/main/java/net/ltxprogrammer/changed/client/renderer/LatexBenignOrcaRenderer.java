// Stand-in for Changed: LatexBenignOrcaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBenignOrca;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBenignOrcaRenderer extends AdvancedHumanoidRenderer<LatexBenignOrca, AdvancedHumanoidModel<LatexBenignOrca>> {
    public LatexBenignOrcaRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
