// Stand-in for Changed: PhageLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PhageLatexWolfMaleRenderer extends AdvancedHumanoidRenderer<PhageLatexWolfMale, AdvancedHumanoidModel<PhageLatexWolfMale>> {
    public PhageLatexWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
