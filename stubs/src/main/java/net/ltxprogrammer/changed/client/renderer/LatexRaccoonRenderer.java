// Stand-in for Changed: LatexRaccoonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexRaccoon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexRaccoonRenderer extends AdvancedHumanoidRenderer<LatexRaccoon, AdvancedHumanoidModel<LatexRaccoon>> {
    public LatexRaccoonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
