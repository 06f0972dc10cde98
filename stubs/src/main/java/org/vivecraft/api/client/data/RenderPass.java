// Stand-in for Vivecraft: RenderPass, only the members this mod uses.
package org.vivecraft.api.client.data;

public class RenderPass {
}
