// Stand-in for Changed: LatexFennecFoxRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexFennecFoxRenderer extends AdvancedHumanoidRenderer<LatexFennecFox, AdvancedHumanoidModel<LatexFennecFox>> {
    public LatexFennecFoxRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
