/*
 * An abstract base for inflatable pooltoy entities. It adds nothing to Changed's AbstractPooltoy
 * and only passes the entity type and level to its constructor.
 */
package com.garnovel.changed_pooltoy_tfs.entity;

import net.ltxprogrammer.changed.entity.beast.AbstractPooltoy;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractInflatablePooltoy extends AbstractPooltoy {
    protected AbstractInflatablePooltoy(EntityType<? extends AbstractInflatablePooltoy> type, Level level) {
        super(type, level);
    }
}
