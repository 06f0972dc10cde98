// Stand-in for Changed: LatexSnakeRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSnake;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSnakeRenderer extends AdvancedHumanoidRenderer<LatexSnake, AdvancedHumanoidModel<LatexSnake>> {
    public LatexSnakeRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
