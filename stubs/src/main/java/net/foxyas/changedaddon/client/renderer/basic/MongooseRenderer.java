// Stand-in for Changed Addon: MongooseRenderer, only the members this mod uses.
package net.foxyas.changedaddon.client.renderer.basic;

import com.mojang.blaze3d.vertex.PoseStack;
import net.foxyas.changedaddon.entity.simple.MongooseEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MongooseRenderer extends AdvancedHumanoidRenderer {
    private static final ResourceLocation TEXTURE = new ResourceLocation("changed_addon", "textures/entities/mongoose.png");

    public MongooseRenderer(EntityRendererProvider.Context context) {
        super(context, null, null, 0.5F);
    }

    public ResourceLocation getTextureLocation(MongooseEntity entity) {
        return TEXTURE;
    }

    public void scale(MongooseEntity entity, PoseStack pose, float partialTick) {
    }
}
