/*
 * Builds an opaque copy of the translucent lizard shell texture the first time it is requested and
 * registers it under TEXTURE, recording success or failure in two static flags. A client reload
 * listener on the mod bus clears both flags and passes TEXTURE to m_118513_, so the next ensure()
 * call rebuilds the copy from the reloaded resources. Callers such as PooltoyLizardShellLayer call
 * ensure() before each draw and use its result to choose TEXTURE or ORIGINAL.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.util.NoSuchElementException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Publishes an opaque copy of Changed's translucent lizard shell texture as a dynamic texture. */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT)
public final class PooltoyLizardShellTexture {
    public static final ResourceLocation ORIGINAL =
            new ResourceLocation("changed", "textures/latex_translucent_lizard_outer.png");
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("changed_pooltoy_tfs", "dynamic/lizard_shell");
    /**
     * loaded and failed are never both true, because each is set only after both were false. Once
     * either is set, ensure() returns without touching resources until the reload listener clears
     * them.
     */
    private static boolean loaded;
    private static boolean failed;

    private PooltoyLizardShellTexture() { }

    @SubscribeEvent
    public static void reload(RegisterClientReloadListenersEvent event) {
        event.registerReloadListener((ResourceManagerReloadListener) manager -> {
            // Clearing both flags lets a failure from the previous resource set be retried.
            loaded = false;
            failed = false;
            Minecraft.m_91087_().m_91097_().m_118513_(TEXTURE);
        });
    }

    /**
     * Returns true when TEXTURE is registered and usable. A missing resource surfaces as
     * NoSuchElementException from orElseThrow and a read error as IOException; both set failed, so
     * the attempt is not repeated until the next reload.
     */
    public static boolean ensure() {
        if (loaded) return true;
        if (failed) return false;
        var mc = Minecraft.m_91087_();
        // Try-with-resources closes the input stream on both the success and the failure paths.
        try (var in = mc.m_91098_().m_213713_(ORIGINAL).orElseThrow().m_215507_()) {
            var image = NativeImage.m_85058_(in);
            // Every pixel that is not fully transparent becomes fully opaque.
            for (int y = 0; y < image.m_85084_(); y++) {
                for (int x = 0; x < image.m_84982_(); x++) {
                    int pixel = image.m_84985_(x, y);
                    // Only the top byte is tested and forced to 0xFF, and the low 24 bits are
                    // kept. For example, 0x01ABCDEF becomes 0xFFABCDEF, while 0x00ABCDEF stays as
                    // it is, so fully transparent pixels remain cut out.
                    if ((pixel >>> 24) != 0) image.m_84988_(x, y, (pixel & 0x00FFFFFF) | 0xFF000000);
                }
            }
            mc.m_91097_().m_118495_(TEXTURE, new DynamicTexture(image));
            // Set only after registration succeeds, so a throw earlier in the block leaves loaded
            // false.
            loaded = true;
            return true;
        } catch (IOException | NoSuchElementException error) {
            failed = true;
            LogUtils.getLogger().warn("Could not normalize pooltoy lizard shell; using native material", error);
            return false;
        }
    }
}
