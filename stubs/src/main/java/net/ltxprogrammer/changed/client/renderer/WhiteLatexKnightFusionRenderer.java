// Stand-in for Changed: WhiteLatexKnightFusionRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnightFusion;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexKnightFusionRenderer extends AdvancedHumanoidRenderer<WhiteLatexKnightFusion, AdvancedHumanoidModel<WhiteLatexKnightFusion>> {
    public WhiteLatexKnightFusionRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
