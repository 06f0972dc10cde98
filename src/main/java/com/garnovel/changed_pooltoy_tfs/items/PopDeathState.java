/*
 * Entity hook; PooltoyPopDeath finishes a pop only when it returns true.
 */
package com.garnovel.changed_pooltoy_tfs.items;

public interface PopDeathState {
    boolean pooltoy$finishPop();
}
