/*
 * Lets a transfur variant be told to refresh its pill ability.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

public interface PillAbilityAccess {
    void changed_pooltoy$refreshPillAbility();
}
