// Stand-in for Changed: LatexHumanRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexHuman;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexHumanRenderer extends AdvancedHumanoidRenderer<LatexHuman, AdvancedHumanoidModel<LatexHuman>> {
    protected final boolean slim;

    public LatexHumanRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, null, null, 0.5F);
        this.slim = slim;
    }
}
