// Stand-in for Changed: DarkLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexWolfFemaleRenderer extends AdvancedHumanoidRenderer<DarkLatexWolfFemale, AdvancedHumanoidModel<DarkLatexWolfFemale>> {
    public DarkLatexWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
