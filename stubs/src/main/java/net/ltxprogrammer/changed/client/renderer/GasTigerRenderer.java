// Stand-in for Changed: GasTigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GasTiger;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GasTigerRenderer extends AdvancedHumanoidRenderer<GasTiger, AdvancedHumanoidModel<GasTiger>> {
    public GasTigerRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
