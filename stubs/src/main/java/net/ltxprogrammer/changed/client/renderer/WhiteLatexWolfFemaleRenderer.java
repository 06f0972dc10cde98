// Stand-in for Changed: WhiteLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexWolfFemaleRenderer extends AdvancedHumanoidRenderer<WhiteLatexWolfFemale, AdvancedHumanoidModel<WhiteLatexWolfFemale>> {
    public WhiteLatexWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
