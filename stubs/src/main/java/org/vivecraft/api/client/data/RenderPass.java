// Stand-in for Vivecraft: RenderPass, only the members this mod uses.
package org.vivecraft.api.client.data;

public enum RenderPass {
    LEFT,
    RIGHT,
    CENTER
}
