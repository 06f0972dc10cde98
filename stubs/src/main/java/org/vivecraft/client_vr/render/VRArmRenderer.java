// Stand-in for Vivecraft: VRArmRenderer, only the members this mod uses.
package org.vivecraft.client_vr.render;

public class VRArmRenderer {
}
