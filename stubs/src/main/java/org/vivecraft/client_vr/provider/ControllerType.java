// Stand-in for Vivecraft: ControllerType, only the members this mod uses.
package org.vivecraft.client_vr.provider;

public enum ControllerType {
    RIGHT,
    LEFT
}
