// Stand-in for Minecraft 1.20.1: Options, only the members this mod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", InputConstants.Type.KEYSYM, 69, "key.categories.inventory");
    public final KeyMapping f_92093_ = new KeyMapping("key.swapOffhand", InputConstants.Type.KEYSYM, 70, "key.categories.inventory");
    public final KeyMapping f_92094_ = new KeyMapping("key.drop", InputConstants.Type.KEYSYM, 81, "key.categories.inventory");
    /**
     * Holds only three key mappings here, unlike Minecraft, whose array lists every key binding.
     */
    public KeyMapping[] f_92056_ = {f_92092_, f_92093_, f_92094_};
    public boolean f_92062_;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() {
        return cameraType;
    }

    public void m_92157_(CameraType cameraType) {
        this.cameraType = cameraType;
    }
}
