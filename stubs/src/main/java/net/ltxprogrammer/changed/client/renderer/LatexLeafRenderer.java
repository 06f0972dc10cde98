// Stand-in for Changed: LatexLeafRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexLeaf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexLeafRenderer extends AdvancedHumanoidRenderer<LatexLeaf, AdvancedHumanoidModel<LatexLeaf>> {
    public LatexLeafRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
