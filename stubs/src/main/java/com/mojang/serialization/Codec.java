// Stand-in for Mojang DataFixerUpper: Codec, only the members this mod uses.
package com.mojang.serialization;

public class Codec<T> {
}
