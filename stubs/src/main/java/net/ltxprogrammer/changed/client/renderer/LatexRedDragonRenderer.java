// Stand-in for Changed: LatexRedDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexRedDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexRedDragonRenderer extends AdvancedHumanoidRenderer<LatexRedDragon, AdvancedHumanoidModel<LatexRedDragon>> {
    public LatexRedDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
