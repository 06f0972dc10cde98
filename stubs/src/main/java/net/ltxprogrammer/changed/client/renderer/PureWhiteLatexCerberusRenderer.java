// Stand-in for Changed: PureWhiteLatexCerberusRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexCerberus;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class PureWhiteLatexCerberusRenderer extends AdvancedHumanoidRenderer<PureWhiteLatexCerberus, AdvancedHumanoidModel<PureWhiteLatexCerberus>> {
    public PureWhiteLatexCerberusRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
