// Stand-in for Changed: LatexBlueDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBlueDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBlueDragonRenderer extends AdvancedHumanoidRenderer<LatexBlueDragon, AdvancedHumanoidModel<LatexBlueDragon>> {
    public LatexBlueDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
