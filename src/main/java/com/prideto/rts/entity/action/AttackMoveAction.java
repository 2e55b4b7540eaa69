/*
 * Command action for attack-move with the fixed key c_4. It has no cost and no amount (both -1),
 * falls in the none category and has no unit type. Its title, name and description are the same
 * fixed text, so getLabel never appends an amount.
 */
package com.prideto.rts.entity.action;

import com.prideto.rts.entity.GameUnit;
import com.prideto.rts.entity.UnitType;

public final class AttackMoveAction extends Action{
    public AttackMoveAction(){
        super("c_4");
    }

    @Override
    public final int getCost(){
        return -1;
    }

    @Override
    public final int getAmount(GameUnit unit, boolean inQueue){
        return -1;
    }

    @Override
    public final ActionType getId(){
        return ActionType.attackMove;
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
    public final String getName(){
        return "Attack Move";
    }

    @Override
    public final String getTitle(){
        return "Attack Move";
    }

    @Override
    public final String getDescription(){
        return "Attack Move";
    }

    @Override
    public final UnitType getUnitType(){
        return null;
    }
}
