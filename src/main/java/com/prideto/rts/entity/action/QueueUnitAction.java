package com.prideto.rts.entity.action;

import com.prideto.rts.entity.UnitType;

public final strictfp class QueueUnitAction extends PopupQueueAction{
    UnitType unit;

    /**
     * The key is "u_" plus the unit name, so each unit type gets its own key for matchesKey and
     * for the factory's queued count.
     */
    public QueueUnitAction(UnitType unit){
        super("u_" + unit.getName());
        this.unit = unit;
    }

    @Override
    public final int getCost(){
        return unit.getPrice();
    }

    @Override
    public final ActionCategory getCategory(){
        return ActionCategory.queueUnit;
    }

    /**
     * Buildable, so Action.getPriority uses the unit type's sort priority.
     */
    @Override
    public final boolean isBuildable(){
        return true;
    }

    @Override
    public final String getName(){
        return unit.getDescription();
    }

    @Override
    public final String getTitle(){
        return unit.getDisplayName();
    }

    @Override
    public final UnitType getUnitType(){
        return unit;
    }

    @Override
    public final float getBuildSpeed(){
        return unit.getBuildSpeed();
    }

    @Override
    public final boolean isLocked(){
        return !unit.isUnlocked();
    }
}
