/*
 * Default accessors for an entity's inflation medium and progress; implementers that don't
 * override them report air at zero.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

public interface InflatableEntity {
    String INFLATION_KEY = "PooltoyInflation";

    default String changed_pooltoy$getMedium() { return "air"; }

    default void changed_pooltoy$setMedium(String medium) {}

    default int changed_pooltoy$getInflation() { return 0; }

    default void changed_pooltoy$setInflation(int progress) {}
}
