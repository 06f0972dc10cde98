// Stand-in for Vivecraft: ClientDataHolderVR, plain: holds the render pass being drawn.
package org.vivecraft.client_vr;

import org.vivecraft.api.client.data.RenderPass;

public class ClientDataHolderVR {
    private static final ClientDataHolderVR INSTANCE = new ClientDataHolderVR();

    /** The pass being drawn (LEFT, RIGHT, CENTER for the headset), null outside VR rendering. */
    public RenderPass currentPass;

    public static ClientDataHolderVR getInstance() {
        return INSTANCE;
    }
}
