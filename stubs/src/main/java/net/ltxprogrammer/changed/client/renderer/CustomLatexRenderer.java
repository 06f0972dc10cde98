// Stand-in for Changed: CustomLatexRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CustomLatexRenderer extends AdvancedHumanoidRenderer<CustomLatexEntity, AdvancedHumanoidModel<CustomLatexEntity>> {
    public CustomLatexRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
