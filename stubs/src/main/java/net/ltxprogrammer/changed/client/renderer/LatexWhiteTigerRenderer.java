// Stand-in for Changed: LatexWhiteTigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexWhiteTigerRenderer extends AdvancedHumanoidRenderer<LatexWhiteTiger, AdvancedHumanoidModel<LatexWhiteTiger>> {
    public LatexWhiteTigerRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
