// Stand-in for Changed: DarkLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexWolfMaleRenderer extends AdvancedHumanoidRenderer<DarkLatexWolfMale, AdvancedHumanoidModel<DarkLatexWolfMale>> {
    public DarkLatexWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
