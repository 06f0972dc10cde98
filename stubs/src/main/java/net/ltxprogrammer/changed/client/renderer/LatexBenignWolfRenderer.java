// Stand-in for Changed: LatexBenignWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexBenignWolfRenderer extends AdvancedHumanoidRenderer<LatexBenignWolf, AdvancedHumanoidModel<LatexBenignWolf>> {
    public LatexBenignWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
