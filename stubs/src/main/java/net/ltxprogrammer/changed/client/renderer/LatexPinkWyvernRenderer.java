// Stand-in for Changed: LatexPinkWyvernRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexPinkWyvern;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexPinkWyvernRenderer extends AdvancedHumanoidRenderer<LatexPinkWyvern, AdvancedHumanoidModel<LatexPinkWyvern>> {
    public LatexPinkWyvernRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
