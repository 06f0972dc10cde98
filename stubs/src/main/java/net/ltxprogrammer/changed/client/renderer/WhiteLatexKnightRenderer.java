// Stand-in for Changed: WhiteLatexKnightRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnight;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexKnightRenderer extends AdvancedHumanoidRenderer<WhiteLatexKnight, AdvancedHumanoidModel<WhiteLatexKnight>> {
    public WhiteLatexKnightRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
