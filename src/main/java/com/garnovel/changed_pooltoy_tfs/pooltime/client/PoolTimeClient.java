/*
 * Runs the client side of PoolTime once per tick. While the local player is PoolTime-active, it
 * forces the front third-person camera, feeds movement input into the player's PoolTimeUser state,
 * advances steering and limits the look angles around the heading. While the player is active or
 * riding an active ChangedEntity, it also sends that input to the server. The static fields carry
 * state between ticks, so tick drives both updateCamera and the resend checks.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime.client;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeNetwork;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class PoolTimeClient {
    /**
     * Camera type saved on entering PoolTime and restored on leaving; null when nothing is saved.
     */
    private static CameraType previousCamera;
    private static boolean wasActive;
    private static boolean cameraActive;
    private static float previousForward;
    private static float previousStrafe;
    private static int keepAlive;

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            boolean active = mc.f_91074_ != null && PoolTime.active(mc.f_91074_);
            updateCamera(active);

            boolean riding = mc.f_91074_ != null
                    && mc.f_91074_.m_20202_() instanceof ChangedEntity entity
                    && PoolTime.active(entity);

            if (active || riding) {

                // Both axes read 0 while mc.f_91080_ is non-null, so held input is neither applied
                // nor sent then.
                float strafe = mc.f_91080_ == null ? mc.f_91074_.f_108618_.f_108566_ : 0.0F;
                float forward = mc.f_91080_ == null ? mc.f_91074_.f_108618_.f_108567_ : 0.0F;
                if (active) {
                    ((PoolTimeUser) mc.f_91074_).pooltime$input(strafe, forward);
                    PoolTime.advanceSteering(mc.f_91074_);
                    clampLook(mc.f_91074_);
                }
                // Resend on change, and periodically as a keep-alive
                if (!wasActive || strafe != previousStrafe || forward != previousForward || ++keepAlive >= 10) {
                    PoolTimeNetwork.CHANNEL.sendToServer(new PoolTimeNetwork.Input(strafe, forward));
                    previousStrafe = strafe;
                    previousForward = forward;
                    keepAlive = 0;
                }
            }
            wasActive = active || riding;
        }
    }

    @SubscribeEvent
    public static void movement(MovementInputUpdateEvent event) {
        if (PoolTime.active(event.getEntity()))
            event.getInput().f_108573_ = false;
    }

    /**
     * Keeps yaw within 60 degrees of heading: yaw 100 over heading 0 gives 60, and yaw 350 wraps
     * to -10 and stays -10.
     */
    public static float limitedYaw(float yaw, float heading) {
        return heading + Mth.m_14036_(Mth.m_14177_(yaw - heading), -60.0F, 60.0F);
    }

    public static void clampLook(Player player) {
        if (!PoolTime.active(player))
            return;
        float heading = ((PoolTimeUser) player).pooltime$heading();
        float yaw = player.m_146908_();
        float target = limitedYaw(yaw, heading);
        // Adding the wrapped difference, instead of assigning target, keeps yaw's unwrapped value:
        // yaw 350 with target -10 gives 350 + wrap(-360) = 350, so the view does not jump a full
        // turn.
        float next = yaw + Mth.m_14177_(target - yaw);
        player.m_146922_(next);
        // f_19859_ is limited the same way, measured from next, and f_19860_ gets the same pitch
        // range, so both stay inside the limits applied to the current angles.
        player.f_19859_ = next + Mth.m_14177_(limitedYaw(player.f_19859_, heading) - next);
        player.m_146926_(Mth.m_14036_(player.m_146909_(), -75.0F, 25.0F));
        player.f_19860_ = Mth.m_14036_(player.f_19860_, -75.0F, 25.0F);
    }

    public static void updateCamera(boolean active) {
        Options options = Minecraft.m_91087_().f_91066_;
        if (active) {
            // Saving only on the inactive-to-active edge keeps the forced view from overwriting
            // the player's own camera choice on later ticks.
            if (!cameraActive)
                previousCamera = options.m_92176_();
            options.m_92157_(CameraType.THIRD_PERSON_FRONT);
        } else if (cameraActive) {
            if (previousCamera != null)
                options.m_92157_(previousCamera);
            previousCamera = null;
        }
        cameraActive = active;
    }
}
