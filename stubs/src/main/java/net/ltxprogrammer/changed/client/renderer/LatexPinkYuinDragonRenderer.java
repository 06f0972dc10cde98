// Stand-in for Changed: LatexPinkYuinDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexPinkYuinDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexPinkYuinDragonRenderer extends AdvancedHumanoidRenderer<LatexPinkYuinDragon, AdvancedHumanoidModel<LatexPinkYuinDragon>> {
    public LatexPinkYuinDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
