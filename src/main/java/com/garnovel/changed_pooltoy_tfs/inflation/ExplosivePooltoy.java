/*
 * Marks an entity that can be armed to explode, with getter and setter.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

public interface ExplosivePooltoy {

    boolean changed_pooltoy$isExplosive();

    void changed_pooltoy$setExplosive(boolean explosive);
}
