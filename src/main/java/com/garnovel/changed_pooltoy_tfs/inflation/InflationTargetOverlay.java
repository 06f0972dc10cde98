/*
 * Shows the inflation of a pooltoy the local player is looking at, as long as a fill canister, air
 * canister or pump is held in either hand. After the GUI renders, it ray-tests living entities up
 * to 20 blocks along the look direction and keeps the nearest hit. It then draws a panel with that
 * entity's name, an InflationLabel line and a coloured bar. The panel is placed by
 * InflationHudSettings, which is first initialised from the window's size.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge bus for the client dist only, so onRenderGui runs on every
 * RenderGuiEvent.Post with no manual registration.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InflationTargetOverlay {

    private static final double MAX_DISTANCE = 20.0;
    private static final int HUD_WIDTH = 170;
    private static final int HUD_HEIGHT = 43;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;

        if (player == null) return;

        if (!isHoldingInflationTool(player)) return;

        LivingEntity looked = getLookedAtEntity(player, MAX_DISTANCE);
        if (looked == null) return;

        // The looked-at entity itself must be a pooltoy; it is not resolved to an underlying
        // player here.
        if (!pooltoy_checker.isPooltoy(looked)) return;

        if (!(looked instanceof InflatableEntity inflatable)) return;

        int inflation = inflatable.changed_pooltoy$getInflation();
        inflation = Mth.m_14045_(inflation, 0, 100);

        InflationHudSettings.ensureInitialized(event.getWindow().m_85445_(), event.getWindow().m_85446_());
        render(event.getGuiGraphics(), minecraft, looked, inflation);
    }

    private static boolean isHoldingInflationTool(LocalPlayer player) {
        return isInflationTool(player.m_21205_()) || isInflationTool(player.m_21206_());
    }

    /**
     * Empty stacks are rejected first; after that, any fill canister or either of the two tool
     * items qualifies.
     */
    private static boolean isInflationTool(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return InflationContents.isFillCanister(stack)
                || stack.m_150930_(pooltoy_items.AIR_CANISTER.get())
                || stack.m_150930_(pooltoy_items.POOLTOY_PUMP.get());
    }

    private static LivingEntity getLookedAtEntity(LocalPlayer player, double maxDistance) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ == null) return null;

        Vec3 eyePos = player.m_20299_(1.0F);
        Vec3 lookVec = player.m_20252_(1.0F);
        Vec3 endPos = eyePos.m_82549_(lookVec.m_82490_(maxDistance));

        // The player's box is stretched along the whole look ray and padded by one block, so the
        // entity query covers everything the ray could reach.
        AABB searchBox = player.m_20191_()
                .m_82369_(lookVec.m_82490_(maxDistance))
                .m_82400_(1.0);

        LivingEntity closest = null;
        double closestDist = maxDistance * maxDistance;

        for (LivingEntity entity : minecraft.f_91073_.m_6443_(LivingEntity.class, searchBox, candidate -> candidate != player && candidate.m_6084_())) {
            // Each candidate box is grown by 0.15 so thin targets are easier to hit; clip gives
            // the point where the eye-to-end segment first enters the box.
            AABB entityBox = entity.m_20191_().m_82400_(0.15);
            Optional<Vec3> hit = entityBox.m_82371_(eyePos, endPos);
            if (hit.isEmpty()) continue;

            Vec3 hitPos = hit.get();
            // Squared distances are compared, starting from 20² = 400, so only hits within range
            // can win and the nearest one is kept.
            double dist = eyePos.m_82557_(hitPos);
            if (dist < closestDist) {
                closestDist = dist;
                closest = entity;
            }
        }

        return closest;
    }

    private static void render(GuiGraphics graphics, Minecraft minecraft, LivingEntity target, int inflation) {
        double x = InflationHudSettings.targetX;
        double y = InflationHudSettings.targetY;
        double scale = InflationHudSettings.targetScale;

        PoseStack poseStack = graphics.m_280168_();
        poseStack.m_85836_();
        poseStack.m_85837_(x, y, 0);
        poseStack.m_85841_((float)scale, (float)scale, 1.0f);

        graphics.m_280509_(0, 0, HUD_WIDTH, HUD_HEIGHT, 0xCC101010);

        String targetName = target.m_5446_().getString();
        graphics.m_280488_(minecraft.f_91062_, targetName, 8, 5, 0xFFFFFFFF);

        InflationLabel.draw(graphics, minecraft.f_91062_, InflationLabel.text(target, inflation), 8, 17, 154);

        int barX = 7;
        int barY = 30;
        // The bar is 156 pixels wide (170 − 14) and 7 high (43 − 36); starting at 7,30, it ends 7
        // pixels from the right edge and 6 pixels above the bottom edge.
        int barWidth = HUD_WIDTH - 14;
        int barHeight = HUD_HEIGHT - 36;
        graphics.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF333333);

        // At 50 this gives floor(156 × 0.5) = 78 pixels of fill.
        int filledWidth = Mth.m_14143_(barWidth * (inflation / 100.0f));
        int color;
        // Uses the same 90 and 70 thresholds as the player's own bar.
        if (inflation >= 90) color = 0xFFFF2222;
        else if (inflation >= 70) color = 0xFFFFAA22;
        else color = 0xFF55AAFF;

        if (filledWidth > 0) {
            graphics.m_280509_(barX, barY, barX + filledWidth, barY + barHeight, color);
        }

        poseStack.m_85849_();
    }
}
