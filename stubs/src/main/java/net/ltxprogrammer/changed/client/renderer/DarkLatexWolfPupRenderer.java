// Stand-in for Changed: DarkLatexWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPup;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexWolfPupRenderer extends AdvancedHumanoidRenderer<DarkLatexWolfPup, AdvancedHumanoidModel<DarkLatexWolfPup>> {
    public DarkLatexWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
