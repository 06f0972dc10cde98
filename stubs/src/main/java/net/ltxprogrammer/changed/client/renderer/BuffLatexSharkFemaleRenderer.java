// Stand-in for Changed: BuffLatexSharkFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkFemale;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class BuffLatexSharkFemaleRenderer extends AdvancedHumanoidRenderer<BuffLatexSharkFemale, AdvancedHumanoidModel<BuffLatexSharkFemale>> {
    public BuffLatexSharkFemaleRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
