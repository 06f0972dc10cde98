// Stand-in for Changed: LatexSquidDogMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSquidDogMaleRenderer extends AdvancedHumanoidRenderer<LatexSquidDogMale, AdvancedHumanoidModel<LatexSquidDogMale>> {
    public LatexSquidDogMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
