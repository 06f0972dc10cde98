// Stand-in for Changed: LatexYuinRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexYuin;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexYuinRenderer extends AdvancedHumanoidRenderer<LatexYuin, AdvancedHumanoidModel<LatexYuin>> {
    public LatexYuinRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
