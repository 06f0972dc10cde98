// Stand-in for Vivecraft: VRState, only the members this mod uses.
package org.vivecraft.client_vr;

public class VRState {
    public static boolean VR_RUNNING = false;
}
