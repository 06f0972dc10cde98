// Stand-in for Minecraft 1.20.1: Axis, only the members this mod uses.
package com.mojang.math;

public class Axis {
}
