// Stand-in for Changed: GasSkunkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GasSkunk;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GasSkunkRenderer extends AdvancedHumanoidRenderer<GasSkunk, AdvancedHumanoidModel<GasSkunk>> {
    public GasSkunkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
