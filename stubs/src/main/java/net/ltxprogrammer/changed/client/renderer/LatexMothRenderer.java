// Stand-in for Changed: LatexMothRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMoth;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMothRenderer extends AdvancedHumanoidRenderer<LatexMoth, AdvancedHumanoidModel<LatexMoth>> {
    public LatexMothRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
