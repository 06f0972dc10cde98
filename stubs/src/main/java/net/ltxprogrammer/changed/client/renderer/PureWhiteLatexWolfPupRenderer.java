// Stand-in for Changed: PureWhiteLatexWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PureWhiteLatexWolfPupRenderer extends AdvancedHumanoidRenderer<PureWhiteLatexWolfPup, AdvancedHumanoidModel<PureWhiteLatexWolfPup>> {
    public PureWhiteLatexWolfPupRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
