// Stand-in for Changed Addon: PinkCyanSkunkRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.PinkCyanSkunkEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PinkCyanSkunkRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/pink_cyan_skunk.png");

    public PinkCyanSkunkRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(PinkCyanSkunkEntity entity) {
        return TEXTURE;
    }

    public void scale(PinkCyanSkunkEntity entity, PoseStack pose, float partialTick) {
    }
}
