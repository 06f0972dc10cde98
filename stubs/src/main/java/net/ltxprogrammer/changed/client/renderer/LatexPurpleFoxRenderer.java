// Stand-in for Changed: LatexPurpleFoxRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexPurpleFox;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexPurpleFoxRenderer extends AdvancedHumanoidRenderer<LatexPurpleFox, AdvancedHumanoidModel<LatexPurpleFox>> {
    public LatexPurpleFoxRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
