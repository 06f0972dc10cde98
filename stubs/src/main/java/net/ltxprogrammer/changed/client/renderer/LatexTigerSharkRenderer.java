// Stand-in for Changed: LatexTigerSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexTigerShark;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexTigerSharkRenderer extends AdvancedHumanoidRenderer<LatexTigerShark, AdvancedHumanoidModel<LatexTigerShark>> {
    public LatexTigerSharkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
