// Stand-in: DataFixerUpper DynamicOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
