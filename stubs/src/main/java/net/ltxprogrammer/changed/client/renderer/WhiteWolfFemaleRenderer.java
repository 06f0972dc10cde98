// Stand-in for Changed: WhiteWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WhiteWolfFemaleRenderer extends AdvancedHumanoidRenderer<WhiteWolfFemale, AdvancedHumanoidModel<WhiteWolfFemale>> {
    public WhiteWolfFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
