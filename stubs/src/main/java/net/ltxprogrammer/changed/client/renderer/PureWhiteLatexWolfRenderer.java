// Stand-in for Changed: PureWhiteLatexWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PureWhiteLatexWolfRenderer extends AdvancedHumanoidRenderer<PureWhiteLatexWolf, AdvancedHumanoidModel<PureWhiteLatexWolf>> {
    public PureWhiteLatexWolfRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
