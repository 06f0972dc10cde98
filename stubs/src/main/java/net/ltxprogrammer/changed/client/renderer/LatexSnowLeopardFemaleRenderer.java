// Stand-in for Changed: LatexSnowLeopardFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSnowLeopardFemaleRenderer extends AdvancedHumanoidRenderer<LatexSnowLeopardFemale, AdvancedHumanoidModel<LatexSnowLeopardFemale>> {
    public LatexSnowLeopardFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
