// Stand-in for Changed: GasWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GasWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GasWolfFemaleRenderer extends AdvancedHumanoidRenderer<GasWolfFemale, AdvancedHumanoidModel<GasWolfFemale>> {
    public GasWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
