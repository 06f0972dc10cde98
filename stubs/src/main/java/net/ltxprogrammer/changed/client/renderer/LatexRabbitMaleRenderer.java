// Stand-in for Changed: LatexRabbitMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexRabbitMaleRenderer extends AdvancedHumanoidRenderer<LatexRabbitMale, AdvancedHumanoidModel<LatexRabbitMale>> {
    public LatexRabbitMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
