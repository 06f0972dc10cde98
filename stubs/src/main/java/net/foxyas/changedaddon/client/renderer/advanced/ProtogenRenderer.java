// Stand-in for Changed Addon: ProtogenRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.advanced;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.advanced.ProtogenEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ProtogenRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/protogen.png");

    public ProtogenRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(ProtogenEntity entity) {
        return TEXTURE;
    }

    public void scale(ProtogenEntity entity, PoseStack pose, float partialTick) {
    }
}
