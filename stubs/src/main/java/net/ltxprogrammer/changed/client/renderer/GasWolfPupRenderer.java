// Stand-in for Changed: GasWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GasWolfPup;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GasWolfPupRenderer extends AdvancedHumanoidRenderer<GasWolfPup, AdvancedHumanoidModel<GasWolfPup>> {
    public GasWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
