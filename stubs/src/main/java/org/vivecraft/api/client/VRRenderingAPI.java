// Stand-in for Vivecraft: VRRenderingAPI, only the members this mod uses.
package org.vivecraft.api.client;

import org.vivecraft.api.client.data.RenderPass;

public interface VRRenderingAPI {
    static VRRenderingAPI instance() {
        return () -> org.vivecraft.client_vr.ClientDataHolderVR.getInstance().currentPass;
    }

    /** The pass being drawn, or null outside VR rendering. */
    RenderPass getCurrentRenderPass();
}
