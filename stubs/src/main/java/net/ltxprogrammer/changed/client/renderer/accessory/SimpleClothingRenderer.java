// Stand-in for Changed: SimpleClothingRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.accessory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.ltxprogrammer.changed.client.renderer.model.armor.LatexHumanoidArmorModel;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class SimpleClothingRenderer {
    private final LatexHumanoidArmorModel<?, ?> clothingModel;
    private final EquipmentSlot slot;

    public SimpleClothingRenderer(LatexHumanoidArmorModel<?, ?> clothingModel, EquipmentSlot slot) {
        this.clothingModel = clothingModel;
        this.slot = slot;
    }

    // The mod injects before the prepareVisibility call on the clothing model.
    public <T extends LivingEntity, M extends EntityModel<T>> void render(AccessorySlotContext<T> slotContext,
            ItemStack stack, PoseStack poseStack, RenderLayerParent<T, M> renderLayerParent,
            MultiBufferSource buffers, int light, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the visibility is set in this stub and nothing is drawn, whereas Changed's renderer
        // goes on to draw the clothing.
        LatexHumanoidArmorModel<?, ?> clothing = this.clothingModel;
        if (clothing != null) {
            clothing.prepareVisibility(this.slot, stack);
        }
    }
}
