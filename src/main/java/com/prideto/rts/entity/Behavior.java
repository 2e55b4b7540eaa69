/*
 * Abstract base whose subclasses create a GameObject from a BehaviorContext and apply their action
 * to a GameUnit given a float factor.
 */
package com.prideto.rts.entity;

import com.prideto.rts.game.GameObject;

/**
 * Base behavior class.
 */
public abstract class Behavior{
    /**
     * Optional hook with an empty default, so subclasses need override it only when they keep
     * state.
     */
    public void reset(){

    }

    public abstract GameObject create(BehaviorContext context);
    public abstract void applyAction(BehaviorContext context, float currentFactor, GameUnit unit);
}
