// Stand-in for Changed: LatexTranslucentLizardModel, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.minecraft.client.model.geom.ModelPart;

public class LatexTranslucentLizardModel extends AdvancedHumanoidModel<LatexTranslucentLizard> {
    public LatexTranslucentLizardModel(ModelPart root) {
        super(root);
    }
}
