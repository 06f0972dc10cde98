// Stand-in for Changed: LatexRabbitFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexRabbitFemaleRenderer extends AdvancedHumanoidRenderer<LatexRabbitFemale, AdvancedHumanoidModel<LatexRabbitFemale>> {
    public LatexRabbitFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
