// Stand-in for Changed: LatexHypnoCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexHypnoCat;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexHypnoCatRenderer extends AdvancedHumanoidRenderer<LatexHypnoCat, AdvancedHumanoidModel<LatexHypnoCat>> {
    public LatexHypnoCatRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
