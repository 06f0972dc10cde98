// Stand-in for Changed: GreenLizardRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.GreenLizard;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class GreenLizardRenderer extends AdvancedHumanoidRenderer<GreenLizard, AdvancedHumanoidModel<GreenLizard>> {
    public GreenLizardRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
