// Stand-in for Changed: DarkLatexWolfPartialRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPartial;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DarkLatexWolfPartialRenderer extends AdvancedHumanoidRenderer<DarkLatexWolfPartial, AdvancedHumanoidModel<DarkLatexWolfPartial>> {
    protected final boolean slim;

    public DarkLatexWolfPartialRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, null, null, 0.5F);
        this.slim = slim;
    }
}
