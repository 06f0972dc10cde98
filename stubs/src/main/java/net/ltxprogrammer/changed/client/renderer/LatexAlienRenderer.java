// Stand-in for Changed: LatexAlienRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexAlien;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexAlienRenderer extends AdvancedHumanoidRenderer<LatexAlien, AdvancedHumanoidModel<LatexAlien>> {
    public LatexAlienRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
