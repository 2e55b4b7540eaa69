/*
 * Adds to GameUnit the movement properties every moving unit must supply: speed limits,
 * acceleration, turning, and whether it is submerged.
 */
package com.prideto.rts.game.entity;

import com.prideto.rts.entity.GameUnit;

public abstract class MovingUnit extends GameUnit{
    public MovingUnit(boolean createLists){
        super(createLists);
    }

    public abstract float getMaxSpeed();

    public abstract float getAcceleration();

    public abstract float getDeceleration();

    public abstract boolean isSubmerged();

    public abstract float getTurnSpeed();
}
