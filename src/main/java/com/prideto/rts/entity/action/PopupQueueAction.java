/*
 * Base for actions that queue work at a factory and show a popup. The amount is the factory's
 * queued count for this action's key, so the unit passed in must be a Factory or the cast throws.
 * The build speed of 0.01 is a default that subclasses replace.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.game.entity.building.Factory;

public abstract class PopupQueueAction extends Action{
    public PopupQueueAction(int i){
        super(i);
    }

    public PopupQueueAction(String s){
        super(s);
    }

    @Override
    public final int getAmount(GameUnit unit, boolean inQueue){
        return ((Factory) unit).getQueuedCount(getKey(), inQueue);
    }

    @Override
    public final ActionType getId(){
        return ActionType.popupQueue;
    }

    public float getBuildSpeed(){
        return 0.01f;
    }

    @Override
    public final boolean hasPopup(){
        return true;
    }
}
