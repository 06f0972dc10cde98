// Stand-in for Changed: LatexSirenRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSiren;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSirenRenderer extends AdvancedHumanoidRenderer<LatexSiren, AdvancedHumanoidModel<LatexSiren>> {
    public LatexSirenRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
