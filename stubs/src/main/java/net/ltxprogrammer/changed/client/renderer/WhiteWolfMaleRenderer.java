// Stand-in for Changed: WhiteWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteWolfMaleRenderer extends AdvancedHumanoidRenderer<WhiteWolfMale, AdvancedHumanoidModel<WhiteWolfMale>> {
    public WhiteWolfMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
