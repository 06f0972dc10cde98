// Stand-in for Minecraft 1.20.1: LogUtils, only the members this mod uses.
package com.mojang.logging;

public class LogUtils {
}
