// Stand-in for Mojang DataFixerUpper: Pair, only the members this mod uses.
package com.mojang.datafixers.util;

public class Pair<T, U> {
}
