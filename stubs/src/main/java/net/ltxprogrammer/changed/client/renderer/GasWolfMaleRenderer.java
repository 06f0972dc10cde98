// Stand-in for Changed: GasWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GasWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GasWolfMaleRenderer extends AdvancedHumanoidRenderer<GasWolfMale, AdvancedHumanoidModel<GasWolfMale>> {
    public GasWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
