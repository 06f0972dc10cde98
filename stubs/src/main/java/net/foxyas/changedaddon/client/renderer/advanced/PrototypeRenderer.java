// Stand-in for Changed Addon: PrototypeRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.advanced.PrototypeEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PrototypeRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/prototype.png");

    public PrototypeRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(PrototypeEntity entity) {
        return TEXTURE;
    }

    public void scale(PrototypeEntity entity, PoseStack pose, float partialTick) {
    }
}
