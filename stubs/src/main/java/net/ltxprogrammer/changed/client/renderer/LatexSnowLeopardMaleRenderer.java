// Stand-in for Changed: LatexSnowLeopardMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSnowLeopardMaleRenderer extends AdvancedHumanoidRenderer<LatexSnowLeopardMale, AdvancedHumanoidModel<LatexSnowLeopardMale>> {
    public LatexSnowLeopardMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
