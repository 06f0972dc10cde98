// Stand-in for Changed: LatexMimicPlantRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class LatexMimicPlantRenderer extends AdvancedHumanoidRenderer<LatexMimicPlant, AdvancedHumanoidModel<LatexMimicPlant>> {
    public LatexMimicPlantRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
