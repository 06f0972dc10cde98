// Stand-in for Changed: LatexSquidDogFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSquidDogFemaleRenderer extends AdvancedHumanoidRenderer<LatexSquidDogFemale, AdvancedHumanoidModel<LatexSquidDogFemale>> {
    public LatexSquidDogFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
