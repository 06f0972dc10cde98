// Stand-in for Changed: LatexGoldenDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexGoldenDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexGoldenDragonRenderer extends AdvancedHumanoidRenderer<LatexGoldenDragon, AdvancedHumanoidModel<LatexGoldenDragon>> {
    public LatexGoldenDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
