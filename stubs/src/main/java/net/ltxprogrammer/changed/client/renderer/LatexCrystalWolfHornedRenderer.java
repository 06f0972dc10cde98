// Stand-in for Changed: LatexCrystalWolfHornedRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.CrystalWolfHorned;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexCrystalWolfHornedRenderer extends AdvancedHumanoidRenderer<CrystalWolfHorned, AdvancedHumanoidModel<CrystalWolfHorned>> {
    public LatexCrystalWolfHornedRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
