/*
 * Per-entity state PoolTime reads and writes: active flag, heading in degrees, and the latest
 * strafe and forward input.
 */
package com.garnovel.changed_pooltoy_tfs.pooltime;

public interface PoolTimeUser {
    boolean pooltime$isActive();
    void pooltime$setActive(boolean value);
    float pooltime$heading();
    void pooltime$heading(float value);
    float pooltime$forward();
    float pooltime$strafe();
    void pooltime$input(float strafe, float forward);
}
