// Stand-in for Changed: LatexBlueWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBlueWolfRenderer extends AdvancedHumanoidRenderer<LatexBlueWolf, AdvancedHumanoidModel<LatexBlueWolf>> {
    public LatexBlueWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
