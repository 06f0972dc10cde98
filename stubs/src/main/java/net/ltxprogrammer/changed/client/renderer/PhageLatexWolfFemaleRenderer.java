// Stand-in for Changed: PhageLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PhageLatexWolfFemaleRenderer extends AdvancedHumanoidRenderer<PhageLatexWolfFemale, AdvancedHumanoidModel<PhageLatexWolfFemale>> {
    public PhageLatexWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
