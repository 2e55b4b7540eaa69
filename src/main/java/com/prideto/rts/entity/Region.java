/*
 * Abstract region whose subclasses decide, per GameUnit, whether that unit is contained.
 */
package com.prideto.rts.entity;

public abstract class Region{
    public abstract boolean contains(GameUnit unit);
}
