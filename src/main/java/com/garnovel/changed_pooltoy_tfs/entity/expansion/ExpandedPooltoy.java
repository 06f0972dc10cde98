package com.garnovel.changed_pooltoy_tfs.entity.expansion;

/**
 * Marks an entity built by {@link ExpandedPooltoys}.
 */
public interface ExpandedPooltoy {
}
