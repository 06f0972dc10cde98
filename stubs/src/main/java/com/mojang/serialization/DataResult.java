// Stand-in for Mojang DataFixerUpper: DataResult, only the members this mod uses.
package com.mojang.serialization;

public class DataResult<T> {
}
