package com.garnovel.changed_pooltoy_tfs.client;

import net.minecraft.client.model.geom.ModelPart;

import org.vivecraft.api.client.VRRenderingAPI;
import org.vivecraft.api.client.data.RenderPass;
import org.vivecraft.client_vr.VRState;

public final class VivecraftHeadVisibility {
   // Head part to skip while the local player is rendered for the headset view
   public static ModelPart hiddenHead;

   private VivecraftHeadVisibility() {
   }

   public static boolean isHeadsetView() {
      if (!VRState.VR_RUNNING) {
         return false;
      } else {
         RenderPass pass = VRRenderingAPI.instance().getCurrentRenderPass();
         return pass == RenderPass.LEFT || pass == RenderPass.RIGHT || pass == RenderPass.CENTER;
      }
   }
}
