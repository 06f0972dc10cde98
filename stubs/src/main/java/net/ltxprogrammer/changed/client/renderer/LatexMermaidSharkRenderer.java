// Stand-in for Changed: LatexMermaidSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMermaidShark;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMermaidSharkRenderer extends AdvancedHumanoidRenderer<LatexMermaidShark, AdvancedHumanoidModel<LatexMermaidShark>> {
    public LatexMermaidSharkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
