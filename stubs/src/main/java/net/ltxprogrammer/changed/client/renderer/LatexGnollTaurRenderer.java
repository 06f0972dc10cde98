// Stand-in for Changed: LatexGnollTaurRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexGnollTaur;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexGnollTaurRenderer extends AdvancedHumanoidRenderer<LatexGnollTaur, AdvancedHumanoidModel<LatexGnollTaur>> {
    public LatexGnollTaurRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
