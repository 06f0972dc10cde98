// Stand-in for Changed: LatexSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSharkRenderer extends AdvancedHumanoidRenderer<LatexShark, AdvancedHumanoidModel<LatexShark>> {
    public LatexSharkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
