// Stand-in for Changed: LatexEelRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexEel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexEelRenderer extends AdvancedHumanoidRenderer<LatexEel, AdvancedHumanoidModel<LatexEel>> {
    public LatexEelRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
