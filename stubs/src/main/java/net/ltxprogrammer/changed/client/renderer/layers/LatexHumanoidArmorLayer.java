// Stand-in for Changed: LatexHumanoidArmorLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;

public class LatexHumanoidArmorLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
    private final AdvancedHumanoidRenderer<T, M> parent;

    public LatexHumanoidArmorLayer(AdvancedHumanoidRenderer<T, M> parent) {
        super(parent);
        this.parent = parent;
    }

    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffers, T entity, EquipmentSlot slot,
                                  int light, LatexHumanoidArmorModel<? super T, ?> armorModel) {
    }
}
