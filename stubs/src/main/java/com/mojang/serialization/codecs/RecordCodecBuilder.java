// Stand-in for Mojang DataFixerUpper: RecordCodecBuilder, only the members this mod uses.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
