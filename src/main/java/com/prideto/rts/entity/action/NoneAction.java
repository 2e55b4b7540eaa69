/*
 * Abstract base for actions with no effect type. Cost and amount are -1, the id and category are
 * none, and there is no unit type, so only the numeric key, name and title vary. Subclasses may
 * still override getAmount.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;

public abstract class NoneAction extends Action{
    public NoneAction(int i){
        super(i);
    }

    @Override
    public final int getCost(){
        return -1;
    }

    @Override
    public int getAmount(GameUnit unit, boolean inQueue){
        return -1;
    }

    @Override
    public final ActionType getId(){
        return ActionType.none;
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.none;
    }

    @Override
    public final boolean isBuildable(){
        return false;
    }

    @Override
    public final UnitType getUnitType(){
        return null;
    }
}
