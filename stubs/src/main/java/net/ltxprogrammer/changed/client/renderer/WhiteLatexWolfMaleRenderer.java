// Stand-in for Changed: WhiteLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteLatexWolfMaleRenderer extends AdvancedHumanoidRenderer<WhiteLatexWolfMale, AdvancedHumanoidModel<WhiteLatexWolfMale>> {
    public WhiteLatexWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
