// Stand-in for Vivecraft: VRRenderingAPI, only the members this mod uses.
package org.vivecraft.api.client;

public class VRRenderingAPI {
}
