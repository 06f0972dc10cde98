// Stand-in for Vivecraft: ScaleHelper, only the members this mod uses.
package org.vivecraft.client.utils;

public class ScaleHelper {
}
