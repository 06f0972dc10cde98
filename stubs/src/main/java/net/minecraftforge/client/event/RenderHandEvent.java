// Stand-in for Forge 47 (Minecraft 1.20.1): RenderHandEvent, only the members this mod uses.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class RenderHandEvent extends Event {
    private final InteractionHand hand;
    private final PoseStack poseStack;
    /**
     * Stored without a getter here, unlike Forge's event, which has getPartialTick.
     */
    private final float partialTick;

    public RenderHandEvent(InteractionHand hand, PoseStack poseStack, float partialTick) {
        this.hand = hand;
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
