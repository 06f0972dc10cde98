/*
 * Declares an empty class with no fields or methods.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

public class OrbitArmorEffects {
}
