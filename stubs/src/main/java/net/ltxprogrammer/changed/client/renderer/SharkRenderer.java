// Stand-in for Changed: SharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.SharkModel;
import net.ltxprogrammer.changed.entity.beast.FeralShark;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class SharkRenderer extends AdvancedHumanoidRenderer<FeralShark, SharkModel<FeralShark>> {
    public SharkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }
}
