// Stand-in for Changed: BuffLatexSharkMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkMale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BuffLatexSharkMaleRenderer extends AdvancedHumanoidRenderer<BuffLatexSharkMale, AdvancedHumanoidModel<BuffLatexSharkMale>> {
    public BuffLatexSharkMaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
