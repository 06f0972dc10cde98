// Stand-in for Changed: LatexSquirrelRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexSquirrel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexSquirrelRenderer extends AdvancedHumanoidRenderer<LatexSquirrel, AdvancedHumanoidModel<LatexSquirrel>> {
    public LatexSquirrelRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
