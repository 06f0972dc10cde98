// Stand-in for Changed: WhiteLatexCentaurRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexCentaur;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexCentaurRenderer extends AdvancedHumanoidRenderer<WhiteLatexCentaur, AdvancedHumanoidModel<WhiteLatexCentaur>> {
    public WhiteLatexCentaurRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
