// Stand-in for Changed: LatexBeeRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBee;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBeeRenderer extends AdvancedHumanoidRenderer<LatexBee, AdvancedHumanoidModel<LatexBee>> {
    public LatexBeeRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
