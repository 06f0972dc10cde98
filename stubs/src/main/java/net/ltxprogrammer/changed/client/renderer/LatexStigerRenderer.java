// Stand-in for Changed: LatexStigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexStigerRenderer extends AdvancedHumanoidRenderer<LatexStiger, AdvancedHumanoidModel<LatexStiger>> {
    public LatexStigerRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
