// Stand-in for Changed: LatexCrystalWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.CrystalWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexCrystalWolfRenderer extends AdvancedHumanoidRenderer<CrystalWolf, AdvancedHumanoidModel<CrystalWolf>> {
    public LatexCrystalWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
