// Stand-in for Changed: LatexKoboldRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexKobold;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexKoboldRenderer extends AdvancedHumanoidRenderer<LatexKobold, AdvancedHumanoidModel<LatexKobold>> {
    public LatexKoboldRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
