// Stand-in for Changed: DarkLatexDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkDragon;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexDragonRenderer extends AdvancedHumanoidRenderer<DarkDragon, AdvancedHumanoidModel<DarkDragon>> {
    public DarkLatexDragonRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
