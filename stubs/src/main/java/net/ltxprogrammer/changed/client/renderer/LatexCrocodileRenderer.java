// Stand-in for Changed: LatexCrocodileRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexCrocodile;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexCrocodileRenderer extends AdvancedHumanoidRenderer<LatexCrocodile, AdvancedHumanoidModel<LatexCrocodile>> {
    public LatexCrocodileRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
