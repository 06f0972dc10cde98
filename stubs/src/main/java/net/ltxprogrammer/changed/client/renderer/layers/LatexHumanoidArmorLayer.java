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
    private final LatexHumanoidArmorModel<T, ?> armorModel;

    public LatexHumanoidArmorLayer(AdvancedHumanoidRenderer<T, M> parent, LatexHumanoidArmorModel<T, ?> armorModel) {
        super(parent);
        this.parent = parent;
        this.armorModel = armorModel;
    }

    /** Each armour piece the entity wears is drawn with the armour model (nothing is drawn here). */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int light, T wearer, float limbSwing,
                        float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
            if (!wearer.m_6844_(slot).m_41619_()) renderArmorPiece(poseStack, buffers, wearer, slot, light, armorModel);
    }

    /**
     * Changed's version draws the piece with the armour model here.
     */
    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffers, T entity, EquipmentSlot slot,
                                  int light, LatexHumanoidArmorModel<? super T, ?> armorModel) {
    }
}
